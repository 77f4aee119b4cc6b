/*
 * Checks that the generated OpenAPI description is served without sign-in and contains the call
 * creation path. It also checks that it carries the tag of each listed controller group and
 * declares the Basic scheme under the name set on the security configuration, and that the Swagger
 * UI page loads.
 */
package ru.zenronix.telegrammodule;

import static org.hamcrest.Matchers.hasItems;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class ApiDocsTest extends ApiTest {

    @Test
    void apiDescriptionListsEveryControllerAndTheSignInScheme() throws Exception {
        // Sent through mvc directly, with no Basic header, to show these pages stay open.
        mvc.perform(get("/v3/api-docs"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.paths['/calls/create']").exists())
                .andExpect(jsonPath("$.paths..tags[*]", hasItems("Calls", "Locations", "Messages", "Tariffs",
                        "VocReceive", "advert-controller", "clientcategory", "copyDest", "fgPlace", "fgabonent",
                        "operators", "payphone", "service", "svckind", "template", "tlgkind", "tlgprio")))
                .andExpect(jsonPath("$.components.securitySchemes['App Bearer token'].scheme").value("basic"));
        mvc.perform(get("/swagger-ui/index.html")).andExpect(status().isOk());
    }
}
