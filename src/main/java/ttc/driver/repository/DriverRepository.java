/*
 * Spring Data repository for Driver keyed by Integer. The derived findByMobile returns every
 * driver with that mobile number, or an empty list.
 */
package ttc.driver.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import ttc.driver.entity.Driver;

@Repository
public interface DriverRepository extends JpaRepository<Driver, Integer> {
    List<Driver> findByMobile(String mobile);
}
