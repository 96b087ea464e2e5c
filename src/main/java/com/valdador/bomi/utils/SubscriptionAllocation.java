/*
 * Two values, separating paid allocations from testing ones.
 */
package com.valdador.bomi.utils;

public enum SubscriptionAllocation {
    Paid,
    Testing;
}
