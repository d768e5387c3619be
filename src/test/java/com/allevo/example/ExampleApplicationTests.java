/*
 * Sends requests to the example endpoints through MockMvc against the full application context and
 * checks each reply body. Every failure is expected to come back with HTTP 200, the status code
 * name in the code field, and either a fixed message or none.
 */
package com.allevo.example;

import static org.hamcrest.Matchers.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import org.hamcrest.Matcher;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTests {
    @Autowired
    private MockMvc mvc;

    /**
     * Taking a matcher rather than a plain value lets each test match exact text, a pattern or a
     * null message.
     */
    private void expectReply(RequestBuilder request, String code, Matcher<?> message) throws Exception {
        mvc.perform(request)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value(code))
                .andExpect(jsonPath("$.message", message));
    }

    @Test
    void missingBody() throws Exception {
        expectReply(post("/users").contentType(MediaType.APPLICATION_JSON),
                "MISSING_REQUEST_BODY", is("缺少请求体"));
    }

    @Test
    void missingParam() throws Exception {
        expectReply(get("/greet"), "MISSING_PARAM", is("缺少请求参数"));
    }

    @Test
    void invalidFields() throws Exception {
        // Both fields break their constraints, and the pattern accepts the two field-reason pairs
        // joined by "; " in either order.
        expectReply(post("/users").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"\",\"age\":-3}"),
                "WRONG_PARAM", matchesPattern("请求参数不合法: (name-.+; age-.+|age-.+; name-.+)"));
    }

    @Test
    void businessException() throws Exception {
        expectReply(get("/fail").param("code", "WRONG_PARAM"), "WRONG_PARAM", nullValue());
    }
}
