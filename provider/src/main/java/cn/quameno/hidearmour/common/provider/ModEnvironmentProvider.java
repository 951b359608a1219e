/*
 * Abstracts environment services: a non-null default config stream, the config file path, and
 * crash reporting with a message.
 */
package cn.quameno.hidearmour.common.provider;

import java.io.InputStream;
import java.nio.file.Path;

import org.jetbrains.annotations.NotNull;

public interface ModEnvironmentProvider {
    @NotNull
    InputStream getDefaultConfigAsStream();

    @NotNull
    Path getConfigFile();

    void crash(@NotNull Throwable throwable, @NotNull String message);
}
