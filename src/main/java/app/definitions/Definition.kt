package app.definitions

/**
 * A definition whose listeners a registry keeps: the key of their list.
 */
interface Definition
