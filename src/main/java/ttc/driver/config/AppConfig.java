package ttc.driver.config;

import org.modelmapper.ModelMapper;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Application configuration class for setting up beans and components.
 */
@Configuration
@ComponentScan(basePackages = "ttc.driver") // Scan for components in the specified package
public class AppConfig {

    /**
     * Defines a bean for ModelMapper.
     *
     * @return a new instance of ModelMapper
     */
    @Bean
    public ModelMapper modelMapper() {
        // One shared ModelMapper with default settings; any mapping configuration added here
        // affects every bean that injects it.
        return new ModelMapper();
    }
}
