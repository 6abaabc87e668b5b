/*
 * Drives the item list and pick-up status endpoints through MockMvc inside the full application
 * context under the test profile. Each test creates a record by POST, takes the id from the JSON
 * answer, finds the record in the list and by id, deletes it, and then expects 404 for the same
 * id, so the checks depend on the order of the calls.
 */
package ttc.driver;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;

import com.jayway.jsonpath.JsonPath;

/**
 * Item lists and pick-up statuses, as the drivers' app calls them.
 */
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
class CatalogueTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void itemListsAreCreatedListedFoundAndDeleted() throws Exception {
        // Creation answers 200 with the stored record, not 201; pct takes a decimal value, so not
        // every count is a whole number.
        String created = mvc.perform(post("/ttc/item_list").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"pct\":1.5,\"papers\":2,\"gbottles\":0,\"books\":3,\"clothes\":1}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        int id = JsonPath.read(created, "$.id");
        // Checked with hasItem rather than an exact list, because other tests in the same context
        // may have left rows of their own.
        mvc.perform(get("/ttc/item_list")).andExpect(jsonPath("$[*].id", hasItem(id)));
        mvc.perform(get("/ttc/item_list/{id}", id)).andExpect(status().isOk())
                .andExpect(jsonPath("$.pct").value(1.5)).andExpect(jsonPath("$.books").value(3));
        // Deletion answers 204 with no body.
        mvc.perform(delete("/ttc/item_list/{id}", id)).andExpect(status().isNoContent());
        mvc.perform(get("/ttc/item_list/{id}", id)).andExpect(status().isNotFound());
    }

    @Test
    void pickupStatusesAreSeededCreatedListedFoundAndDeleted() throws Exception {
        // The seven statuses are expected to exist before anything is created here, so they must
        // come from data loaded with the application; hasItems lets other rows be present too.
        mvc.perform(get("/ttc/pickup_status")).andExpect(jsonPath("$[*].status",
                hasItems("scheduled", "confirmed", "eta", "collecting", "completed", "skipped", "cancelled")));
        String created = mvc.perform(post("/ttc/pickup_status").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"status\":\"delayed\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        int id = JsonPath.read(created, "$.id");
        mvc.perform(get("/ttc/pickup_status/{id}", id)).andExpect(jsonPath("$.status").value("delayed"));
        mvc.perform(delete("/ttc/pickup_status/{id}", id)).andExpect(status().isNoContent());
        mvc.perform(get("/ttc/pickup_status/{id}", id)).andExpect(status().isNotFound());
    }
}
