/*
 * Spring Data repository for DriverStatus. The derived findByStatus returns the single row with
 * that status text, or null when none matches.
 */
package ttc.driver.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import ttc.driver.entity.DriverStatus;

@Repository
public interface DriverStatusRepository extends JpaRepository<DriverStatus, Integer> {
    DriverStatus findByStatus(String status);
}
