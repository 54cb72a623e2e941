/*
 * Lists five touch modes; the enum has no fields or behaviour of its own.
 */
package com.mivorio.dev618788.app611316;

public enum TouchMode {

  Center,
  
  Move,
  
  Zoom,
  
  Layout,
  
  Reset;

}
