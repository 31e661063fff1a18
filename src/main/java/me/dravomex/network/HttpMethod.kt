/*
 * Names four HTTP verbs, matching the four request methods HttpApi declares here.
 */
package me.dravomex.network

enum class HttpMethod { Get, Post, Put, Delete }
