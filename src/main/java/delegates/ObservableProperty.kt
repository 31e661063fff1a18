package delegates

import kotlin.reflect.KProperty

abstract class ObservableProperty<V : Any?>
    (initialValue: V) : PropertyDelegate<Any?, V> {
    
    var value: V = initialValue
    
    /**
     * The new value is stored before afterChange runs. The callback fires even when the new value
     * equals the old one.
     */
    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        this.value = value
        afterChange(property, oldValue, value)
    }
    
    /**
     * Returns the stored value and ignores thisRef, so one delegate instance holds one value.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>) = value
    
    /**
     * The callback which is call after the change of the property is made. The value of the property
     * has already been changed when this callback is invoked.
     *
     * @param property the property being changed.
     * @param oldValue the property value before the change.
     * @param newValue the property value after the change.
     */
    abstract fun afterChange(property: KProperty<*>,
                             oldValue: V,
                             newValue: V)
}
