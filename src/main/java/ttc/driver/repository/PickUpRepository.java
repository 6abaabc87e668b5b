/*
 * Queries a driver's pickups by joining each PickUp to the HomePoint with the same hp_id and then
 * to that home point's Timeslot. Results are filtered on the slot date and on the status text. The
 * queries sort pickups into open ones, completed or skipped ones, and a count of those in
 * progress. findByIdForUpdate instead locks a single row for a write.
 */
package ttc.driver.repository;

import java.sql.Date;
import java.util.List;
import java.util.Optional;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Lock;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

import ttc.driver.entity.PickUp;

@Repository
public interface PickUpRepository extends JpaRepository<PickUp, Integer> {

    /**
     * Returns pickups on exactly the given date whose status is none of scheduled, completed,
     * cancelled or skipped.
     */
    @Query("SELECT p FROM PickUp p JOIN HomePoint hp ON p.hp_id = hp.hp_id JOIN Timeslot ts ON hp.timeslot.id = ts.id WHERE ts.date = :date AND p.driver.driver_id = :driverId AND (p.pickupStatus.status != 'scheduled' AND p.pickupStatus.status != 'completed' AND p.pickupStatus.status != 'cancelled' AND p.pickupStatus.status != 'skipped') ORDER BY ts.date ASC")
    List<PickUp> findPickUpFromDate(Date date, Integer driverId);

    /**
     * Uses the same status filter as findPickUpFromDate, but covers the given date and every later
     * one, with the earliest slot date first.
     */
    @Query("SELECT p FROM PickUp p JOIN HomePoint hp ON p.hp_id = hp.hp_id JOIN Timeslot ts ON hp.timeslot.id = ts.id WHERE ts.date >= :date AND p.driver.driver_id = :driverId AND (p.pickupStatus.status != 'scheduled' AND p.pickupStatus.status != 'completed' AND p.pickupStatus.status != 'cancelled' AND p.pickupStatus.status != 'skipped') ORDER BY ts.date ASC")
    List<PickUp> findAssignedPickUpFromDate(Date date, Integer driverId);

    /**
     * Returns completed or skipped pickups on or before the date, with the newest slot date first.
     * This is the reverse window of findAssignedPickUpFromDate.
     */
    @Query("SELECT p FROM PickUp p JOIN HomePoint hp ON p.hp_id = hp.hp_id JOIN Timeslot ts ON hp.timeslot.id = ts.id WHERE ts.date <= :date AND p.driver.driver_id = :driverId AND (p.pickupStatus.status = 'completed' OR p.pickupStatus.status = 'skipped') ORDER BY ts.date DESC")
    List<PickUp> findCompletedPickUpFromDate(Date date, Integer driverId);

    /**
     * Counts the driver's pickups on that date whose status is confirmed, eta or collecting. COUNT
     * yields zero, not null, when nothing matches.
     */
    @Query("SELECT COUNT(p) FROM PickUp p JOIN HomePoint hp ON p.hp_id = hp.hp_id JOIN Timeslot ts ON hp.timeslot.id = ts.id WHERE ts.date = :date AND p.driver.driver_id = :driverId AND (p.pickupStatus.status = 'confirmed' OR p.pickupStatus.status = 'eta' OR p.pickupStatus.status = 'collecting')")
    Integer findAssignedPickUpProgress(Date date, Integer driverId);

    /**
     * Reads one pickup under a pessimistic write lock. It must run inside a transaction, and other
     * lockers of the row wait until that transaction ends.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    @Query("SELECT p FROM PickUp p WHERE p.hp_id = :hp_id")
    Optional<PickUp> findByIdForUpdate(Integer hp_id);
}
