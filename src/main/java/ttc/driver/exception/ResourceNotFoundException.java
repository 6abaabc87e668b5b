/*
 * Unchecked exception that Spring MVC turns into an HTTP 404 response, with the given message,
 * when it escapes a handler.
 */
package ttc.driver.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.NOT_FOUND)
public class ResourceNotFoundException extends RuntimeException {
    public ResourceNotFoundException(String message) {
        super(message);
    }
}
