/*
 * Observable Boolean property that keeps a MainActivity and adds no hooks.
 */
package com.galrorix.mynotes.activities

import kotlin.properties.ObservableProperty

class BooleanStateCallback(value: Boolean, val activity: MainActivity) : ObservableProperty<Boolean>(value) {

}
