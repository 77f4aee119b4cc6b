package ru.zenronix.telegrammodule.config;

import com.fasterxml.jackson.datatype.hibernate5.Hibernate5Module;

import org.modelmapper.ModelMapper;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AppConfiguration {

    @Bean
    public ModelMapper modelMapper() {
        return new ModelMapper();
    }

    /**
     * Lazy links are loaded and written into the JSON like the others; transient getters stay.
     */
    @Bean
    public Hibernate5Module hibernate5Module() {
        return new Hibernate5Module()
                .enable(Hibernate5Module.Feature.FORCE_LAZY_LOADING)
                .disable(Hibernate5Module.Feature.USE_TRANSIENT_ANNOTATION);
    }

}
