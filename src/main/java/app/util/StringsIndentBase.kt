/*
 * Declares an empty open base class that the string helper classes extend.
 */
package app.util

open class StringsIndentBase
