/*
 * Starts the Spring Boot application, with web security and caching switched on by this class's
 * annotations, and component scanning rooted at this package.
 */
package ttc.driver;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;

/*
 * Hlavna trieda
 * Aplikacia pouziva Springboot
 */
@SpringBootApplication
@EnableWebSecurity
@EnableCaching
public class DriverApplication {

	public static void main(String[] args) {
		// Builds the application context from this class's configuration.
		SpringApplication.run(DriverApplication.class, args);
	}

}
