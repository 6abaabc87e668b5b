/*
 * Spring Data repository for PickupStatus. findByStatus returns a list: an unknown status text
 * gives an empty list, and a repeated one gives several rows.
 */
package ttc.driver.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.stereotype.Repository;

import ttc.driver.entity.PickupStatus;

@Repository
@EnableJpaRepositories
public interface PickupStatusRepository extends JpaRepository<PickupStatus, Integer> {

    List<PickupStatus> findByStatus(String status);
}
