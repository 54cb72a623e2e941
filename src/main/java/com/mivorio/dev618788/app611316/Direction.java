/*
 * Defines three direction values; SlideHandler.show takes one as its dir argument.
 */
package com.mivorio.dev618788.app611316;

public enum Direction
{
	NONE, DOWN, UP;
}
