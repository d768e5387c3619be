/*
 * Registers an ApiExceptionHandler bean when that class is on the classpath, and only when the
 * context has no bean of that type yet, so an application can supply its own handler instead.
 */
package com.allevo.APIException.config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConditionalOnClass(ApiExceptionHandler.class)
public class APIExceptionAutoConfig {
    private static final Logger log = LoggerFactory.getLogger(APIExceptionAutoConfig.class);

    public APIExceptionAutoConfig() {
        // Logs the class name directly followed by "load", with no space, each time Spring creates
        // this configuration.
        log.info(APIExceptionAutoConfig.class.toString()+ "load");
    }

    @Bean
    @ConditionalOnMissingBean(ApiExceptionHandler.class)
    public ApiExceptionHandler apiExceptionHandler(){
        return new ApiExceptionHandler();
    }
}
