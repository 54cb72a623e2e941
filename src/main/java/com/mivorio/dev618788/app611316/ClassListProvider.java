package com.mivorio.dev618788.app611316;

/**
 * Adds nothing to ClassNamesProvider; implementers supply the same class-name array.
 */
public interface ClassListProvider extends ClassNamesProvider {
}
