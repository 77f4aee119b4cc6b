/*
 * Builds the security setup for the whole service. The filter chain leaves the API description and
 * Swagger UI open and requires sign-in for every other request. The user details service turns an
 * operator row into a Spring Security user. Method-level pre/post annotations are enabled, so role
 * checks written on service or controller methods take effect.
 */
package ru.zenronix.telegrammodule.config;

import io.swagger.v3.oas.annotations.enums.SecuritySchemeType;
import io.swagger.v3.oas.annotations.security.SecurityScheme;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.password.NoOpPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;

import ru.zenronix.telegrammodule.entity.Operator;
import ru.zenronix.telegrammodule.repository.OperatorRepository;

/**
 * Operators sign in with HTTP Basic against the operators table; the role's name gives the
 * authority that hasRole checks.
 */
@Configuration
@EnableGlobalMethodSecurity(prePostEnabled = true)
@SecurityScheme(name = "App Bearer token", type = SecuritySchemeType.HTTP, scheme = "basic")
public class SecurityConfiguration {

    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception {
        // CSRF protection is off, so POST and DELETE requests need only the Basic header and no
        // token.
        http.csrf().disable()
                .authorizeRequests()
                .antMatchers("/v3/api-docs/**", "/swagger-ui/**", "/swagger-ui.html").permitAll()
                .anyRequest().authenticated()
                .and()
                .httpBasic();
        return http.build();
    }

    @Bean
    public UserDetailsService userDetailsService(OperatorRepository operatorRepository) {
        return login -> {
            // A null result for an unknown login becomes UsernameNotFoundException, which Spring
            // Security turns into a failed sign-in.
            Operator operator = operatorRepository.getUserByUsername(login);
            if (operator == null) {
                throw new UsernameNotFoundException(login);
            }
            // roles() prefixes each name with ROLE_, which is what hasRole compares against, and
            // an operator without a role gets no authority. Any non-null closed date disables the
            // account, so a closed operator cannot sign in even with the right password.
            return User.withUsername(operator.getLogin())
                    .password(operator.getPassword())
                    .roles(operator.getUserRole() == null ? new String[0] : new String[]{operator.getUserRole().getName()})
                    .disabled(operator.getClosed() != null)
                    .build();
        };
    }

    /**
     * Passwords are stored as they are given.
     */
    @SuppressWarnings("deprecation")
    @Bean
    public PasswordEncoder passwordEncoder() {
        // Sign-in compares the sent password with the stored one exactly as written.
        return NoOpPasswordEncoder.getInstance();
    }
}
