/*
 * Lists the supported apps, each paired with its lowercase identifier string.
 */
package me.dravomex.app

public enum class App(
  public val appName: String
) {
  PokeZone("pokezone"),
  PriveZo("privezo"),
  PokeRaid("pokeraid"),
  PokeMate("pokemate"),
  PokeBattle("pokebattle"),
}
