/*
 * Non-instantiable holder whose sendSetFilters accepts item id lists but sends nothing.
 */
package com.nz.network;

import java.util.List;

public final class FiltermosNetworking {

    private FiltermosNetworking() {}

    public static void sendSetFilters(List<String> itemIds) {
        /* No-op. */
    }
}
