package com.norbezo.shiva.archery;

/**
 * Held by Points and FruitBreakkAnimation; they call no member of it.
 */
public class Rotate {
}
