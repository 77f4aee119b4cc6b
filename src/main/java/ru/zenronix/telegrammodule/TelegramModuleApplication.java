/*
 * Boots the Spring application, whose auto-configuration and component scan start from this
 * package and its subpackages.
 */
package ru.zenronix.telegrammodule;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class TelegramModuleApplication {
    public static void main(String[] args) {
        SpringApplication.run(TelegramModuleApplication.class, args);
    }
}
