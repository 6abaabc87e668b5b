/*
 * Spring Data repository for ItemList that adds one JPQL aggregate over pickups.
 */
package ttc.driver.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.stereotype.Repository;

import ttc.driver.entity.ItemList;

@Repository
@EnableJpaRepositories
public interface ItemListRepository extends JpaRepository<ItemList, Integer> {

    /**
     * Sums PickUp.points over each pickup whose hp_id matches a home point owned by the user. SUM
     * over no rows gives null, so the result can be null rather than zero.
     */
    @Query("SELECT SUM(p.points) FROM PickUp p JOIN HomePoint h ON p.hp_id = h.hp_id WHERE h.user.user_id = :userId")
    Integer sumPointsByUserId(Integer userId);

}
