/*
 * Plain Spring Data CRUD repository for HomePoint entities keyed by Integer, with no custom
 * queries.
 */
package ttc.driver.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import ttc.driver.entity.HomePoint;

@Repository
public interface HomePointRepository extends JpaRepository<HomePoint, Integer> {
}
