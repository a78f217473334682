/*
 * An empty abstract class; it holds no fields or methods.
 */
package com.peldeto;

abstract class c_eDrawMode
{
}
