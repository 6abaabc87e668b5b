/*
 * Tests the pick-up endpoints against the full application under the test profile, building each
 * fixture through repositories and SQL rather than the API. A fixture is a user with 100 points, a
 * timeslot on the wanted date, an empty item list, a home point joining them, and a pick_up row
 * keyed by the home point's id in the needed status. The tests then call the endpoints and read
 * state back, covering the day lists, status moves, points, refusals and parallel completions.
 */
package ttc.driver;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;

import com.jayway.jsonpath.JsonPath;

import ttc.driver.entity.Driver;
import ttc.driver.entity.DriverStatus;
import ttc.driver.entity.HomePoint;
import ttc.driver.entity.ItemList;
import ttc.driver.entity.Timeslot;
import ttc.driver.entity.User;
import ttc.driver.repository.DriverRepository;
import ttc.driver.repository.DriverStatusRepository;
import ttc.driver.repository.HomePointRepository;
import ttc.driver.repository.ItemListRepository;
import ttc.driver.repository.TimeslotRepository;
import ttc.driver.repository.UserRepository;

/**
 * Pick-ups: kept, listed for a driver's day, and worked through eta, collecting, completed or skipped.
 */
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
class PickUpTest {

    /**
     * Counts sent on completion; by the weights traced in the points test they earn 290, which on
     * top of the fixture's 100 gives the 390 checked there.
     */
    private static final String ITEMS = "{\"pct\":1.5,\"papers\":2,\"gbottles\":0.5,\"books\":3,\"clothes\":1}";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private DriverRepository driverRepository;

    @Autowired
    private DriverStatusRepository driverStatusRepository;

    @Autowired
    private UserRepository userRepository;

    @Autowired
    private TimeslotRepository timeslotRepository;

    @Autowired
    private ItemListRepository itemListRepository;

    @Autowired
    private HomePointRepository homePointRepository;

    @Test
    void pickUpsAreCreatedListedFoundAndDeleted() throws Exception {
        int driver = driver();
        // The body nests the driver and the status as objects that hold only their ids; the answer
        // gives the new pick-up's id as hp_id.
        String created = mvc.perform(post("/ttc/pick_up/").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"driver\":{\"driver_id\":" + driver + "},\"pickupStatus\":{\"id\":" + statusId("scheduled") + "}}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        int id = JsonPath.read(created, "$.hp_id");
        // The list answer is flat, with driver_id and pickup_status_id, so its shape differs from
        // the day lists, which nest home_point. The filter yields a list, and Spring compares its
        // single element with the expected value.
        mvc.perform(get("/ttc/pick_up")).andExpect(jsonPath("$[?(@.hp_id == " + id + ")].driver_id").value(driver));
        mvc.perform(get("/ttc/pick_up/{id}", id)).andExpect(jsonPath("$.pickup_status_id").value(statusId("scheduled")));
        mvc.perform(delete("/ttc/pick_up/{id}", id)).andExpect(status().isNoContent());
        mvc.perform(get("/ttc/pick_up/{id}", id)).andExpect(status().isNotFound());
    }

    @Test
    void driversDayListsHisPickUpsForTheDate() throws Exception {
        int driver = driver();
        pickUp(driver, "2030-01-09", "confirmed");
        int today = pickUp(driver, "2030-01-10", "confirmed");
        int tomorrow = pickUp(driver, "2030-01-11", "eta");
        int done = pickUp(driver, "2030-01-09", "completed");
        // Same date but another driver, so this pick-up must not appear in the lists below.
        pickUp(driver(), "2030-01-10", "confirmed");

        // The open pick-ups on the date and on the day after come back in that order, while the
        // open one on the day before and the completed one are left out.
        mvc.perform(get("/ttc/pick_up/assigned/{driver}/2030-01-10", driver))
                .andExpect(jsonPath("$[*].home_point.hp_id", contains(today, tomorrow)));
        mvc.perform(get("/ttc/pick_up/date/{driver}/2030-01-10", driver))
                .andExpect(jsonPath("$[*].home_point.hp_id", contains(today)))
                .andExpect(jsonPath("$[0].home_point.timeslot.date").value("2030-01-10"));
        mvc.perform(get("/ttc/pick_up/isDone/{driver}/2030-01-10", driver)).andExpect(content().string("false"));
        // On 01-08 this driver has no pick-up at all, so that day counts as done even though open
        // pick-ups follow on later dates.
        mvc.perform(get("/ttc/pick_up/isDone/{driver}/2030-01-08", driver)).andExpect(content().string("true"));
        // Given a timestamp, history returns only the completed pick-up, dated the day before, out
        // of this driver's four.
        mvc.perform(get("/ttc/pick_up/history/{driver}/{date}", driver, "2030-01-10 00:00:00"))
                .andExpect(jsonPath("$[*].home_point.hp_id", contains(done)));
    }

    @Test
    void workingAPickUpMovesItToEachStatus() throws Exception {
        int driver = driver();
        int first = pickUp(driver, "2030-02-01", "confirmed");
        int second = pickUp(driver, "2030-02-01", "confirmed");

        mvc.perform(post("/ttc/pick_up/eta/{id}", first)).andExpect(jsonPath("$.pickupStatus.status").value("eta"));
        mvc.perform(post("/ttc/pick_up/collect/{id}", first)).andExpect(jsonPath("$.pickupStatus.status").value("collecting"));
        // Completion takes the pick-up time in the path and the counts as JSON, and answers with
        // the counts stored as itemList.
        mvc.perform(post("/ttc/pick_up/complete/{date}/{id}", "2030-02-01 10:30:00", first)
                        .contentType(MediaType.APPLICATION_JSON).content(ITEMS))
                .andExpect(jsonPath("$.pickupStatus.status").value("completed"))
                .andExpect(jsonPath("$.itemList.books").value(3));
        // Skip answers the bare text true; the status and the time from the path are then read
        // back by SQL.
        mvc.perform(post("/ttc/pick_up/skip/{date}/{id}", "2030-02-01 11:00:00", second)).andExpect(content().string("true"));
        assertEquals("skipped", statusOf(second));
        assertEquals(Timestamp.valueOf("2030-02-01 11:00:00"),
                jdbc.queryForObject("SELECT pickup_time FROM pick_up WHERE hp_id = ?", Timestamp.class, second));
    }

    @Test
    void completingEarnsPointsForThePickUpAndItsUser() throws Exception {
        int id = pickUp(driver(), "2030-03-01", "collecting");
        // 1.5 x 10 + 3 x 50 + 1 x 100 + 2 x 10 + 0.5 x 10
        mvc.perform(post("/ttc/pick_up/complete/{date}/{id}", "2030-03-01 09:00:00", id)
                        .contentType(MediaType.APPLICATION_JSON).content(ITEMS))
                .andExpect(jsonPath("$.points").value(290))
                .andExpect(jsonPath("$.home_point.user_id.available_points").value(390));
        // Read again through the repositories, so 390 is the stored balance and not only what the
        // answer said.
        assertEquals(390, userPoints(id));
    }

    @Test
    void completingTwiceOrWithNegativeCountsIsRefusedAndChangesNothing() throws Exception {
        int driver = driver();
        int done = pickUp(driver, "2030-04-01", "completed");
        int open = pickUp(driver, "2030-04-01", "collecting");
        long itemLists = itemListRepository.count();

        // An exception the application leaves unhandled comes out of perform itself, so a refusal
        // is checked as a thrown exception rather than as a status code.
        assertThrows(Exception.class, () -> mvc.perform(post("/ttc/pick_up/complete/{date}/{id}", "2030-04-01 09:00:00", done)
                .contentType(MediaType.APPLICATION_JSON).content(ITEMS)));
        // A negative count is refused even though the other counts are valid or missing.
        assertThrows(Exception.class, () -> mvc.perform(post("/ttc/pick_up/complete/{date}/{id}", "2030-04-01 09:00:00", open)
                .contentType(MediaType.APPLICATION_JSON).content("{\"pct\":1,\"books\":-1}")));

        // Id 0 belongs to no fixture, so each action should answer 404; the JSON body goes with
        // every call so that complete has one.
        for (String unknown : new String[] {"eta/0", "collect/0", "skip/2030-04-01 09:00:00/0", "complete/2030-04-01 09:00:00/0"}) {
            mvc.perform(post("/ttc/pick_up/" + unknown).contentType(MediaType.APPLICATION_JSON).content(ITEMS))
                    .andExpect(status().isNotFound());
        }

        // The unchanged values show that neither refused completion saved an item list, no points
        // were added, and the open pick-up kept its status.
        assertEquals(itemLists, itemListRepository.count());
        assertEquals(100, userPoints(done));
        assertEquals(100, userPoints(open));
        assertEquals("collecting", statusOf(open));
    }

    @Test
    void concurrentCompletionsOfOnePickUpEarnPointsOnce() throws Exception {
        int id = pickUp(driver(), "2030-06-01", "collecting");
        // Four copies of one request are run at once by invokeAll, which waits until all of them
        // finish.
        Callable<MvcResult> complete = () -> mvc.perform(post("/ttc/pick_up/complete/{date}/{id}", "2030-06-01 09:00:00", id)
                .contentType(MediaType.APPLICATION_JSON).content(ITEMS)).andReturn();
        ExecutorService requests = Executors.newFixedThreadPool(4);
        int completed = 0;
        for (Future<MvcResult> completion : requests.invokeAll(Collections.nCopies(4, complete))) {
            // get rethrows whatever perform threw, wrapped in ExecutionException, so only requests
            // that completed normally are counted.
            try {
                completion.get();
                completed++;
            } catch (ExecutionException refused) {
                // already completed by another request
            }
        }
        requests.shutdown();
        // Exactly one request may complete, and the balance shows that the 290 points were added
        // once: 100 + 290 = 390.
        assertEquals(1, completed);
        assertEquals(390, userPoints(id));
    }

    @Test
    void listsAndProgressFollowTheStatuses() throws Exception {
        int driver = driver();
        int confirmed = pickUp(driver, "2030-05-01", "confirmed");
        int eta = pickUp(driver, "2030-05-01", "eta");
        int collecting = pickUp(driver, "2030-05-01", "collecting");
        int completed = pickUp(driver, "2030-05-01", "completed");
        int skipped = pickUp(driver, "2030-05-01", "skipped");
        pickUp(driver, "2030-05-01", "scheduled");
        pickUp(driver, "2030-05-01", "cancelled");

        // Only confirmed, eta and collecting pick-ups count as assigned; the scheduled, cancelled,
        // completed and skipped ones on the same day are left out.
        mvc.perform(get("/ttc/pick_up/assigned/{driver}/2030-05-01", driver))
                .andExpect(jsonPath("$[*].home_point.hp_id", containsInAnyOrder(confirmed, eta, collecting)));
        // History holds both the completed and the skipped pick-ups.
        mvc.perform(get("/ttc/pick_up/history/{driver}/{date}", driver, "2030-05-01 00:00:00"))
                .andExpect(jsonPath("$[*].home_point.hp_id", containsInAnyOrder(completed, skipped)));

        // Each pass checks that the day is still open, then marks one more open pick-up skipped by
        // SQL. The day counts as done only once none of the three is left, so the scheduled and
        // cancelled pick-ups never keep it open.
        for (int open : new int[] {confirmed, eta, collecting}) {
            mvc.perform(get("/ttc/pick_up/isDone/{driver}/2030-05-01", driver)).andExpect(content().string("false"));
            jdbc.update("UPDATE pick_up SET pickup_status_id = ? WHERE hp_id = ?", statusId("skipped"), open);
        }
        mvc.perform(get("/ttc/pick_up/isDone/{driver}/2030-05-01", driver)).andExpect(content().string("true"));
    }

    /**
     * queryForObject throws when no row or more than one row matches, so each status name must
     * appear exactly once in pickup_status.
     */
    private int statusId(String name) {
        return jdbc.queryForObject("SELECT id FROM pickup_status WHERE status = ?", Integer.class, name);
    }

    private String statusOf(int hpId) {
        return jdbc.queryForObject("SELECT s.status FROM pick_up p JOIN pickup_status s ON s.id = p.pickup_status_id"
                + " WHERE p.hp_id = ?", String.class, hpId);
    }

    private int userPoints(int hpId) {
        // Follows the home point to its user and reloads that user, so the value is the stored
        // one; get throws if either row is missing.
        return userRepository.findById(homePointRepository.findById(hpId).get().getUser().getUser_id()).get().getAvailable_points();
    }

    /**
     * Creates a new status row and a new driver on each call, so no two tests share a driver and
     * none sees another test's pick-ups through the driver lists.
     */
    private int driver() {
        DriverStatus online = new DriverStatus();
        online.setStatus("online");
        Driver driver = new Driver();
        driver.setName("Kamal");
        driver.setDriverStatus(driverStatusRepository.save(online));
        return driverRepository.save(driver).getDriver_id();
    }

    /** A user's home point with a timeslot on the date, and its pick-up (sharing the home point's id) in the status. */
    private int pickUp(int driverId, String date, String status) {
        User user = new User();
        user.setName("Nimal");
        user.setAvailable_points(100);
        Timeslot timeslot = new Timeslot();
        timeslot.setDate(Date.valueOf(date));
        HomePoint homePoint = new HomePoint();
        homePoint.setUser(userRepository.save(user));
        homePoint.setTimeslot(timeslotRepository.save(timeslot));
        homePoint.setItemList(itemListRepository.save(new ItemList()));
        homePoint.setLocation("Colombo");
        int hpId = homePointRepository.save(homePoint).getHp_id();
        // Inserted by SQL rather than through the endpoint, so a pick-up can start in any status,
        // completed and skipped included.
        jdbc.update("INSERT INTO pick_up (hp_id, driver_id, pickup_status_id) VALUES (?, ?, ?)", hpId, driverId, statusId(status));
        return hpId;
    }
}
