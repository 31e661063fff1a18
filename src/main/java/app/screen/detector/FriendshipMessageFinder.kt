package app.screen.detector

import me.dravomex.friendship.tracker.FriendshipLevel
import me.dravomex.metadata.LocalizedResource
import me.dravomex.metadata.localizedResourceGetters
import ocr.getChildGroups
import ocr.getGroupHeader
import ocr.getGroupName
import ocr.getRootHeader
import ocr.getSubGroupName
import ocr.similarityScore
import app.recognition.RecognitionResult
import util.getHeightWithOffset
import util.normalizeDigits
import util.parseInteger
import ocr.second
import app.screen.detector.FriendshipScreenParser as ScreenParser

class FriendshipMessageFinder : ScreenParser()
{
	override fun parse(result: RecognitionResult): ScreenState?
	{
		// Each language's getter is tried in turn and the first one that yields a state wins, so
		// getter order decides which language is preferred when several could match.
		val state = localizedResourceGetters
			.firstNotNullOfOrNull {
				getter ->
				// Look for the bonus header in the middle half of the screen.
				result.getChildGroups()
					.filter {
						// Keeps groups whose top lies below a quarter of the screen height and
						// whose bottom lies above three quarters. On a 2000-pixel screen that is
						// tops below 500 and bottoms above 1500.
						group ->
						group.getGroupHeader().second > result.getRootHeader().height / 4 &&
						group.getHeightWithOffset(group.getGroupHeader().second) < result.getRootHeader().height * 3 / 4.0
					}
					.filter {
						// Requires a similarity of at least 0.8 to the localized "Bonus" text.
						// Only the first such group is used.
						group ->
						getter(bonusResource).similarityScore(group.getSubGroupName()) >= 0.8
					}
					.getOrNull(0)
					?.let {
						bonusGroup ->
						// The topmost group below y = 200 whose text has a name-like length.
						result.getChildGroups()
							.filter {
								// Candidate names lie below y = 200 and are 3 to 17 characters
								// long. The topmost one is taken, and any "¡" in it becomes "i".
								group ->
								group.getGroupHeader().second > 200 &&
								group.getSubGroupName().length in 3..17
							}
							.minByOrNull { group -> group.getGroupHeader().second }
							?.let { nameGroup ->
								nameGroup.getSubGroupName().let { name ->
									name.replace("¡", "i")
								}
							}
							?.let {
								name ->
								result.getChildGroups()
									.filter {
										// The current level is read only from groups above the
										// bonus header.
										group ->
										group.getGroupHeader().second < bonusGroup.getGroupHeader().second
									}
									.mapNotNull {
										group ->
										// Strip bullet characters before matching level names.
										group.getSubGroupName()
											.replace("●", "")
											.trim()
											.toString()
											.let {
												// Keeps the best level name scoring at least 0.8 for
												// this group. The outer maxBy then picks the best
												// across all groups.
												levelNames.map{ entry -> Pair(entry.key, getter(entry.value).similarityScore(it)) }
													.filter { (_, probability) -> probability >= 0.8 }
													.maxByOrNull { it.second }
											}
									}
									.maxByOrNull { it.second }
									?.first
									.let {
										// Plain let rather than ?.let, so the play-together search
										// still runs when no current level was recognized.
										level ->
										// Upgrade may be available.
										val friendshipTargets =
											upgradeLevels.flatMap {
												// Builds a singular and a plural target for each
												// upgrade level, 8 in all. These levels all have
												// plural names, so the !! lookups hold.
												level ->
												listOf(
													FriendshipTarget(
														level,
														getter(playTogetherDayText).replace("{1}", getter(pluralLevelNames[level]!!)),
														true
													),
													FriendshipTarget(
														level,
														getter(playTogetherDaysText).replace("{1}", getter(pluralLevelNames[level]!!)),
														false
													)
												)
											}

										// Every block is scored against every target. The highest
										// score at or above 0.7 is the match.
										result.blocks
											.flatMap {
												block ->
												friendshipTargets.map{ target -> Pair(block, target) }
											}
											.map{
												entry ->
												entry to entry.second.text.similarityScore(entry.first.getGroupName())
											}.filter { (_, probability) -> probability >= 0.7 }
											.maxByOrNull {
												pair ->
												pair.second
											}
											?.first
											.let {
												// A matched play-together message takes priority.
												// The current level is reported only when no message
												// matched.
												match ->
												if (match != null)
												{
													// Newlines become spaces so a wrapped block lines up
													// with the one-line template. Digits are normalized
													// before the pattern runs.
													val (block, target) = match
													(block.getGroupName().replace("\n", " ").normalizeDigits().let{ text ->
														// Cut the text around the position of '{0}' in the message template.
														val index = getter(if (target.isTextSingular) playTogetherDayText else playTogetherDaysText)
															.replace("{1}", getter(pluralLevelNames[target.level]!!))
															.indexOf("{0}")
														// The "{0}" offset comes from the template, not the
														// OCR text, so it assumes the text before the number
														// has the template's length. The window is 5
														// characters before the placeholder, 2 for the
														// number and 5 after. For English, "{0}" sits at 18,
														// so "Play together for 3 more days…" gives
														// substring(13, 25) = " for 3 more ".
														text.substring(
															maxOf( 0, index - 5), index + 2 + 5
														)
													}.let { test ->
														dayCountPattern.find(test)?.groups?.get(2)?.value?.parseInteger()
													})
													?.let{
														// No digits in the window gives null here, and then
														// this language yields no state at all, with no
														// fallback to the current level.
														days ->
														ScreenState.UpcomingFriendshipLevel(
															name = name,
															previousLevel = target.level,
															daysUntilNextLevel = days
														)
													}
												}
												else
												{
													level?.let{
														level ->
														ScreenState.CurrentFriendshipLevel(
															name = name,
															level = level
														)
													}
												}
											}
									}
							}
					}
			}

		return state
	}

	/**
	 * One candidate message for one upgrade level.
	 */
	data class FriendshipTarget(
		val level: FriendshipLevel,
		val text: String,
		// Whether text was built from the singular "day" message.
		val isTextSingular: Boolean
	)

	// Levels of your relationship with someone.
	companion object
	{
		// Every LocalizedResource lists its 13 languages in the same order. New entries must keep
		// that order so each getter picks the matching language.
		val levelNames = mapOf(
			FriendshipLevel.Friend to LocalizedResource(
				"Friend", // English
				"Freund", // Deutsch
				"朋友", // 繁體中文
				"amistad", // Español
				"Ami", // Français
				"Amizade", // Português
				"知り合い", // 日本語
				"Amici", // Italiano
				"프렌드", // 한국어
				"เพื่อน", // ไทย
				"Друг", // Русский
				"Arkadaş", // Türkçe
				"Teman" // Bahasa Indonesia
			),
			FriendshipLevel.GoodFriend to LocalizedResource(
				"Good Friend", // English
				"Guter Freund", // Deutsch
				"好朋友", // 繁體中文
				"buena amistad", // Español
				"Bon ami", // Français
				"bela amizade", // Português
				"友達", // 日本語
				"buoni amici", // Italiano
				"굿 프렌드", // 한국어
				"เพื่อนรู\uf70bใจ", // ไทย
				"Хороший друг", // Русский
				"İyi Arkadaş", // Türkçe
				"Teman Baik" // Bahasa Indonesia
			),
			FriendshipLevel.GreatFriend to LocalizedResource(
				"Great Friend", // English
				"Superfreund", // Deutsch
				"給力好朋友", // 繁體中文
				"gran amistad", // Español
				"Grand ami", // Français
				"grande amizade", // Português
				"仲良し", // 日本語
				"grandi amici", // Italiano
				"그레이트 프렌드", // 한국어
				"เพื่อนสนิท", // ไทย
				"Отличный друг", // Русский
				"Yakın Arkadaş", // Türkçe
				"Teman Dekat" // Bahasa Indonesia
			),
			FriendshipLevel.UltraFriend to LocalizedResource(
				"Ultra Friend", // English
				"Hyperfreund", // Deutsch
				"麻吉好朋友", // 繁體中文
				"ultraamistad", // Español
				"Excellent ami", // Français
				"ultra-amizade", // Português
				"親友", // 日本語
				"amici per la pelle", // Italiano
				"울트라 프렌드", // 한국어
				"เพื่อนรัก", // ไทย
				"Ультрадруг", // Русский
				"Ultra Arkadaş", // Türkçe
				"Sahabat" // Bahasa Indonesia
			),
			FriendshipLevel.BestFriend to LocalizedResource(
				"Best Friend", // English
				"Bester Freund", // Deutsch
				"正港好朋友", // 繁體中文
				"amistad sin igual", // Español
				"Meilleur ami", // Français
				"amizade sem igual", // Português
				"大親友", // 日本語
				"Migliori amici", // Italiano
				"베스트 프렌드", // 한국어
				"เพื่อนแท\uf70b", // ไทย
				"Лучший друг", // Русский
				"En İyi Arkadaş", // Türkçe
				"Sahabat Terbaik" // Bahasa Indonesia
			),
			FriendshipLevel.LuckyFriend to LocalizedResource(
				"Lucky Friend", // English
				"Glücks-Freund", // Deutsch
				"亮晶晶好朋友", // 繁體中文
				"amistad con suerte", // Español
				"Ami Chanceux", // Français
				"Amizade sortuda", // Português
				"キラフレンド", // 日本語
				"Amico fortunato", // Italiano
				"반짝반짝 프렌드", // 한국어
				"เพื่อนนำโชค", // ไทย
				"Удачливый друг", // Русский
				"Şanslı Arkadaş", // Türkçe
				"Teman Istimewa" // Bahasa Indonesia
			)
		)

		// Level names as they appear inside the play-together messages.
		val pluralLevelNames = mapOf(
			FriendshipLevel.Friend to LocalizedResource(
				"Friends", // English
				"Freunde", // Deutsch
				"朋友", // 繁體中文
				"amistad", // Español
				"Amis", // Français
				"amizade", // Português
				"フレンド", // 日本語
				"Amici", // Italiano
				"프렌드", // 한국어
				"เพื่อน", // ไทย
				"Друзья", // Русский
				"Arkadaşlar", // Türkçe
				"Teman" // Bahasa Indonesia
			),
			FriendshipLevel.GoodFriend to LocalizedResource(
				"Good Friends", // English
				"Gute Freunde", // Deutsch
				"好朋友", // 繁體中文
				"buena amistad", // Español
				"Bons amis", // Français
				"bela amizade", // Português
				"友人", // 日本語
				"Buoni amici", // Italiano
				"굿 프렌드", // 한국어
				"เพื่อนรู\uf70bใจ", // ไทย
				"Хорошие друзья", // Русский
				"İyi Arkadaş", // Türkçe
				"Teman Baik" // Bahasa Indonesia
			),
			FriendshipLevel.GreatFriend to LocalizedResource(
				"Great Friends", // English
				"Superfreunde", // Deutsch
				"給力好朋友", // 繁體中文
				"gran amistad", // Español
				"Grands amis", // Français
				"grande amizade", // Português
				"仲間", // 日本語
				"Grandi amici", // Italiano
				"그레이트 프렌드", // 한국어
				"เพื่อนสนิท", // ไทย
				"Отличные друзья", // Русский
				"Yakın Arkadaş", // Türkçe
				"Teman Dekat" // Bahasa Indonesia
			),
			FriendshipLevel.UltraFriend to LocalizedResource(
				"Ultra Friends", // English
				"Hyperfreunde", // Deutsch
				"麻吉好朋友", // 繁體中文
				"ultraamistad", // Español
				"Excellents amis", // Français
				"ultra-amizade", // Português
				"親友", // 日本語
				"Amici per la pelle", // Italiano
				"울트라 프렌드", // 한국어
				"เพื่อนรัก", // ไทย
				"Ультрадрузья", // Русский
				"Ultra Arkadaş", // Türkçe
				"Sahabat" // Bahasa Indonesia
			),
			FriendshipLevel.BestFriend to LocalizedResource(
				"Best Friends", // English
				"Beste Freunde", // Deutsch
				"正港好朋友", // 繁體中文
				"amistad sin igual", // Español
				"Meilleurs amis", // Français
				"amizade sem igual", // Português
				"大親友", // 日本語
				"Migliori amici", // Italiano
				"베스트 프렌드", // 한국어
				"เพื่อนแท\uf70b", // ไทย
				"Лучшие друзья", // Русский
				"En İyi Arkadaş", // Türkçe
				"Sahabat Terbaik" // Bahasa Indonesia
			)
		)

		val bonusResource = LocalizedResource("Bonus", "Bonus", "獎勵", "Bonus", "Bonus", "Bônus", "ボーナス", "Bonus", "보너스", "โบนัส", "Бонус", "Bonus", "Bonus")

		// "Play together for {0} more day to become {1}!"
		val playTogetherDayText = LocalizedResource(
			"Play together for {0} more day to become {1}!", // English
			"Wenn ihr noch {0} Tag länger zusammen spielt, werdet ihr {1}!", // Deutsch
			"再一起玩 {0} 天，就能成為 {1}！", // 繁體中文
			"Si jugáis codo con codo {0} día más, ¡llegaréis a tener una {1}!", // Español
			"Jouez ensemble {0}\u00a0jour de plus pour devenir {1}.".replace("\u00a0", " "), // Français
			"Joguem juntos por mais {0} dia para ter uma {1}!", // Português
			"あと{0}日一緒にプレイして{1}に！", // 日本語
			"Se giocate insieme per {0} altro giorno, diventerete {1}!", // Italiano
			"앞으로 {0}일 함께 플레이해서 {1}로!", // 한국어
			"เล\uf70aนด\uf70bวยกันอีก {0} วันเพื่อเป\uf712น{1}!", // ไทย
			"Играйте вместе ещё {0} день, чтобы достичь уровня {1}!", // Русский
			"{1} olmak için {0} gün daha birlikte oynayın!", // Türkçe
			"Bermain bersama selama {0} hari lagi untuk menjadi {1}!" // Bahasa Indonesia
		)

		// "Play together for {0} more days to become {1}!"
		val playTogetherDaysText = LocalizedResource(
			"Play together for {0} more days to become {1}!", // English
			"Wenn ihr noch {0} Tage länger zusammen spielt, werdet ihr {1}!", // Deutsch
			"再一起玩 {0} 天，就能成為 {1}！", // 繁體中文
			"Si jugáis codo con codo {0} días más, ¡llegaréis a tener una {1}!", // Español
			"Jouez ensemble {0}\u00a0jours de plus pour devenir {1}.".replace("\u00a0", " "), // Français
			"Joguem juntos por mais {0} dias para ter uma {1}!", // Português
			"あと{0}日間一緒にプレイして{1}に！", // 日本語
			"Se giocate insieme per altri {0} giorni, diventerete {1}!", // Italiano
			"앞으로 {0}일 함께 플레이해서 {1}로!", // 한국어
			"เล\uf70aนด\uf70bวยกันอีก {0} วันเพื่อเป\uf712น{1}!", // ไทย
			"Играйте вместе ещё {0} дн., чтобы достичь уровня {1}!", // Русский
			"{1} olmak için {0} gün daha birlikte oynayın!", // Türkçe
			"Bermain bersama selama {0} hari lagi untuk menjadi {1}!" // Bahasa Indonesia
		)

		// Group 2 holds the 1 or 2 digit day count. It needs at least 2 characters before it and 5
		// after, which the 5-before and 5-after window supplies. In " for 3 more ", the lazy
		// prefix grows to " for ", group 2 is "3" and the suffix is " more ".
		val dayCountPattern = Regex("(.{2,5}?)([0-9]{1,2})(.{5,6})")

		// Only take levels above Friend.
		val upgradeLevels = listOf(FriendshipLevel.GoodFriend, FriendshipLevel.GreatFriend, FriendshipLevel.UltraFriend, FriendshipLevel.BestFriend)
	}
}
