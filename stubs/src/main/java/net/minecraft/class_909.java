// Stand-in for Minecraft's biped entity renderer.
package net.minecraft;

public class class_909 {
}
