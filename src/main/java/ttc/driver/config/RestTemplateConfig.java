package ttc.driver.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

/**
 * Configuration class for setting up a RestTemplate bean.
 */
@Configuration
public class RestTemplateConfig {

    /**
     * Defines a bean for RestTemplate.
     *
     * @return a new instance of RestTemplate
     */
    @Bean
    public RestTemplate restTemplate() {
        // No timeouts, interceptors or error handler are set, so every caller gets the library
        // defaults.
        return new RestTemplate();
    }
}
