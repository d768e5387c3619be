/*
 * A small web application that drives the exception handler. One endpoint validates a JSON body,
 * one needs a query parameter, and one throws a BusinessException with whatever status code the
 * caller names.
 */
package com.allevo.example;

import com.allevo.starter.entity.CommonStatusCode;
import com.allevo.starter.exception.BusinessException;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.Positive;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.*;

/**
 * Example application; outside the starter's package, it gets the handler by auto-configuration.
 */
@RestController
@SpringBootApplication
public class ExampleApplication {

    /**
     * These constraints are checked only when addUser validates the body; a blank name and a
     * non-positive age each give one field error.
     */
    public record User(@NotBlank String name, @Positive int age) {
    }

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @PostMapping("/users")
    public User addUser(@Valid @RequestBody User user) {
        return user;
    }

    @GetMapping("/greet")
    public String greet(@RequestParam String name) {
        return "hello " + name;
    }

    @GetMapping("/fail")
    public void fail(@RequestParam CommonStatusCode code) {
        throw new BusinessException(code);
    }
}
