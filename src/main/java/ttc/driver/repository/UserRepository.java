/*
 * Plain Spring Data CRUD repository for User entities keyed by Integer, with no custom queries.
 */
package ttc.driver.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

import ttc.driver.entity.User;

@EnableJpaRepositories
public interface UserRepository extends JpaRepository<User, Integer> {

}
