/*
 * Empty final class with no members beyond its default constructor.
 */
package com.mivorio.dev618788.app611316;

public final class UnusedPlaceholder {
}
