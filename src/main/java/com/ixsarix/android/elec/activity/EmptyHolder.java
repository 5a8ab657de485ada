/*
 * Holder class with no fields or methods; it carries no state at all.
 */
package com.ixsarix.android.elec.activity;

class EmptyHolder
{
}
