/*
 * Empty abstract base with only a public no-argument constructor.
 */
package com.quabebex.client.datacollectors;

public abstract class BaseCollector {

    public BaseCollector() {
    }
}
