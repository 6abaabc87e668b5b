/*
 * Lets the application run as a deployable archive in an external servlet container, which calls
 * configure instead of main.
 */
package ttc.driver;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

public class ServletInitializer extends SpringBootServletInitializer {

    /**
     * Naming DriverApplication as the source gives the container the same configuration that main
     * uses.
     */
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
        // Set the application class
        return application.sources(DriverApplication.class);
    }
}
