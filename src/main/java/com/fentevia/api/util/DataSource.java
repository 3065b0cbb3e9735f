/*
 * Tags where a value came from: memory, disk or the network.
 */
package com.fentevia.api.util;

public enum DataSource {
  MEMORY,
  DISK,
  NETWORK
}
