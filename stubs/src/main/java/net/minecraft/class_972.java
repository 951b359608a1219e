// Stand-in for Minecraft's cape feature renderer.
package net.minecraft;

public class class_972 {
}
