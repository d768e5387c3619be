/*
 * Checks that the auto-configuration registers exactly one ApiExceptionHandler, and that it backs
 * off when the application defines its own bean of that type.
 */
package com.allevo.APIException.config;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class APIExceptionAutoConfigTests {
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(APIExceptionAutoConfig.class));

    @Test
    void handlerBacksOffForApplicationsOwn() {
        runner.run(context -> assertThat(context).hasSingleBean(ApiExceptionHandler.class));
        // withBean returns a new runner, so the run above saw only the auto-configured bean, while
        // hasBean here shows the single handler is the application's.
        runner.withBean("ownHandler", ApiExceptionHandler.class)
                .run(context -> assertThat(context).hasSingleBean(ApiExceptionHandler.class).hasBean("ownHandler"));
    }
}
