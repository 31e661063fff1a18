/*
 * Each Dispatcher instance plays one of several unrelated roles, fixed by the kind tag its
 * constructor passes on. The two fields first and second hold that role's collaborators. Methods
 * cast them to the types their role expects, and only then() and toString() look at kind, so
 * calling a method meant for another role fails with ClassCastException. The roles include a cache
 * wrapper that reports hits and misses, a cross-process file lock, a reference count with a
 * destroy callback, polynomial error-correction encoding, and Task continuations. Some roles are
 * chained: kind 9 builds a kind-11 continuation, and the else branch of then() builds one that
 * refreshModelUpdates handles.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ColorSpace
import android.os.Bundle
import android.util.Log
import android.util.Pair
import androidx.fragment.app.Fragment
import app.metadata.query.TypeChart
import com.facebook.internal.Validate
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.internal.mlkit_translate.zzbc
import com.google.android.gms.internal.mlkit_translate.zzq
import com.google.android.gms.internal.mlkit_translate.zzv
import com.google.android.gms.internal.mlkit_translate.zzw
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.mlkit.common.MlKitException
import com.google.mlkit.nl.translate.TranslatorImpl
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.PokemonMoveItem
import me.dravomex.network.model.WeaknessType

// Several small helpers share this class; kind selects which one an instance is.
open class Dispatcher : w2.v_2<Any?, Any?>, fb.a_2<a4.g_2>, f4.a_2.a_3<Any?>, Continuation<Any?, Any?> {
  /**
   * Every other constructor delegates here with its own tag. Afterwards kind never changes, while
   * first and second stay var.
   */
  private constructor(kind: Int, first: Any?, second: Any?) {
    this.kind = kind
    this.first = first
    this.second = second
  }

  /**
   * Kind 6 is a continuation. then() removes the pair from the registry's b map under the
   * registry's lock and passes the upstream task through unchanged.
   */
  constructor(first: s6.o_2, second: Pair<*, *>) : this(6, first, second)

  private val kind: Int
  private var first: Any?
  private var second: Any?

  companion object {
    // Opens or creates lockName under filesDir and blocks until FileChannel.lock grants an
    // exclusive lock on the whole file. Any failure is logged, whatever was obtained is released,
    // and null is returned instead of an exception.
    @JvmStatic
    fun acquireCrossProcessLock(
        context: Context,
        lockName: String
    ): Dispatcher? {
      var channel: FileChannel? = null
      var lock: FileLock? = null
      var error: Throwable? = null

      try {
        val lockFile = File(context.filesDir, lockName)
        channel = RandomAccessFile(lockFile, "rw").channel
      } catch (t: IOException) {
        error = t
      } catch (t: Error) {
        error = t
      } catch (t: OverlappingFileLockException) {
        error = t
      }

      // The lock is only attempted when opening the channel raised nothing.
      if (error == null && channel != null) {
        try {
          lock = channel.lock()
        } catch (t: IOException) {
          error = t
        } catch (t: Error) {
          error = t
        } catch (t: OverlappingFileLockException) {
          error = t
        }
      }

      if (error != null || channel == null || lock == null) {
        Log.e("CrossProcessLock",
            "encountered error while creating and acquiring the lock, ignoring", error)
        if (lock != null) {
          try {
            lock.release()
          } catch (e: IOException) {
            // Ignore
          }
        }
        if (channel != null) {
          try {
            channel.close()
          } catch (e: IOException) {
            // Ignore
          }
        }
        return null
      }

      // The channel stays open inside the kind-7 instance, because closing a FileChannel also
      // releases its locks; unlock() frees both.
      return Dispatcher(channel, lock)
    }
  }


  /**
   * Kind 19 serves getWeaknesses.
   */
  constructor(first: PokemonDefinitions, second: TypeChart) : this(19, first, second)
  /**
   * Kind 5 serves execute().
   */
  constructor(first: d4.e_2, second: z3.i_2) : this(5, first, second)
  /**
   * Kind 4 serves get(). Each call reads both providers again and builds a new a4.g_2.
   */
  constructor(first: fb.a_2<*>, second: fb.a_2<*>) : this(4, first, second)
  /**
   * Kind 0 pairs a destroy callback with an r7.c_2 built with 1. release2 and tryAcquire treat it
   * as a count that starts at 1.
   */
  constructor(first: () -> Unit) : this(0, first, r7.c_2<Any?>(1))
  /**
   * Kind 15 seeds the generator list with the degree-0 polynomial [1]. This keeps each list index
   * equal to a degree, so generatorPolynomial(0) needs no computation.
   */
  constructor(first: c9.a_2) : this(15, first, ArrayList<c9.b_2>().apply {
    add(c9.b_2(first, intArrayOf(1)))
  })

  /**
   * Kinds 11, 12, 13, 8 and 9 are handled by their own branches of then(). Kind 14 falls into
   * then()'s else branch, as any unlisted kind would.
   */
  constructor(first: a7.a0_2, second: String) : this(11, first, second)
  constructor(first: com.google.mlkit.nl.translate.internal.e_2, second: j8.b_2) : this(12, first, second)
  constructor(first: com.google.mlkit.nl.translate.internal.g_2, second: o8.b_2) : this(13, first, second)
  constructor(first: Context, second: Intent) : this(8, first, second)
  constructor(first: FirebaseMessaging, second: String) : this(9, first, second)
  constructor(first: TranslatorImpl, second: j8.b_2) : this(14, first, second)
  /**
   * Kind 7 is normally produced by acquireCrossProcessLock.
   */
  constructor(first: FileChannel, second: FileLock) : this(7, first, second)
  constructor() : this(
      18,
      ArrayList<Any?>(),
      arrayOf(false, false, false)
  )

  /**
   * Kind 3 rejects a null fragment before storing it and leaves second null.
   */
  constructor(first: Fragment) : this(3, first.also { Validate.notNull(it, "fragment") }, null)
  /**
   * Kind 1 wraps a cache so that every put and lookup is also reported to the tracker.
   */
  constructor(cache: w2.v_2<Any?, Any?>, cacheTracker: w2.x_2<Any?>) : this(1, cache, cacheTracker)
  /**
   * The pair is stored only when both ints differ from -1. For example, (-1, 5) stores null while
   * (3, 5) stores Pair(3, 5).
   */
  constructor(kind1: Int, kind2: Int, colorSpace: ColorSpace?)
      : this(2, if (kind1 == -1 || kind2 == -1) null else Pair(kind1, kind2), colorSpace)

  /**
   * Kind 17 is only read by toString().
   */
  constructor(name: String, weaknesses: List<*>)
      : this(17, name, weaknesses)

  /**
   * The tracker's c is told about the key before the value is stored through the cache's a, whose
   * result is returned unchanged.
   */
  @Suppress("UNCHECKED_CAST")
  override fun a(
      key: Any?,
      value: com.facebook.common.references.a_2<Any?>?
  ): com.facebook.common.references.a_2<Any?>? {
    (second as w2.x_2<Any?>).c(key)
    return (first as w2.v_2<Any?, Any?>).a(key, value)
  }

  @Suppress("UNCHECKED_CAST")
  override fun get(key: Any?): com.facebook.common.references.a_2<Any?>? {
    val value = (first as w2.v_2<Any?, Any?>).get(key)
    // A null result from the cache goes to the tracker's b, a non-null one to its a. The value is
    // returned as found either way.
    if (value == null) {
      (second as w2.x_2<Any?>).b(key)
    } else {
      (second as w2.x_2<Any?>).a(key)
    }
    return value
  }

  /**
   * Generators are cached in second by degree. Missing degrees are built in order from the last
   * cached one, each step multiplying by the two-term polynomial [1, field.a[d - 1 + field.f]].
   * For example, with only degree 0 cached, a request for 2 builds and appends degrees 1 and 2,
   * then returns index 2.
   */
  @Suppress("UNCHECKED_CAST")
  fun generatorPolynomial(`degree`: Int): c9.b_2 {
    var lastInstance = second as MutableList<c9.b_2>
    if (`degree` >= lastInstance.size) {
      var lastGenerator = lastInstance[lastInstance.size - 1]
      // The range is inclusive and starts at the list size, so d is exactly the degree being
      // appended.
      for (d in lastInstance.size..`degree`) {
        val field = first as c9.a_2
        val index = d - 1 + field.f
        val nextGenerator = c9.b_2(
            field,
            intArrayOf(1, field.a[index])
        )
        if (lastGenerator.a != field) {
          throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (!lastGenerator.d() && !nextGenerator.d()) {
          // Multiply the two polynomials coefficient by coefficient.
          val coefficients = lastGenerator.b
          val otherCoefficients = nextGenerator.b
          val product = IntArray(coefficients.size + otherCoefficients.size - 1)
          for (i in coefficients.indices) {
            val coefficient = coefficients[i]
            for (j in otherCoefficients.indices) {
              val position = i + j
              // Coefficient products go through the field's a method and sums use xor. The product
              // has lengths summed minus one, so factors of length 3 and 2 give 4 coefficients.
              product[position] = lastGenerator.a.a(coefficient, otherCoefficients[j]) xor product[position]
            }
          }
          lastGenerator = c9.b_2(lastGenerator.a, product)
        } else {
          lastGenerator = lastGenerator.a.c
        }
        // Appending in degree order keeps the index-equals-degree rule that the final lookup
        // relies on.
        lastInstance.add(lastGenerator)
      }
    }
    return lastInstance[`degree`]
  }

  /**
   * toEncode holds the data followed by ecBytes slots. Only the data part is read, and the tail is
   * overwritten with the division remainder. For example, size 10 with ecBytes 4 keeps the first 6
   * values and rewrites the last 4. Both an ecBytes of 0 and a data length of 0 or less are
   * rejected.
   */
  fun encode(toEncode: IntArray, ecBytes: Int) {
    if (ecBytes == 0) {
      throw IllegalArgumentException("No error correction bytes")
    }
    val dataBytes = toEncode.size - ecBytes
    if (dataBytes <= 0) {
      throw IllegalArgumentException("No data bytes provided")
    }
    val generator = generatorPolynomial(ecBytes)
    val info = IntArray(dataBytes)
    System.arraycopy(toEncode, 0, info, 0, dataBytes)
    // The data polynomial is built through the same e(degree, coefficient) call the loop uses for
    // each subtracted term, here with coefficient 1 and degree ecBytes.
    val infoPoly = c9.b_2(first as c9.a_2, info).e(ecBytes, 1)
    if (infoPoly.a != generator.a) {
      throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
    }
    if (generator.d()) {
      throw IllegalArgumentException("Divide by 0")
    }
    // Polynomial long division; the remainder holds the error correction bytes.
    var quotient = infoPoly.a.c
    val denominatorLeadingTerm = generator.b(generator.c())
    val field = infoPoly.a
    if (denominatorLeadingTerm == 0) {
      throw ArithmeticException()
    }
    // This is computed once, because the divisor stays the same in every loop step.
    val inverseDenominatorLeadingTerm = field.a[field.d - field.b[denominatorLeadingTerm] - 1]
    var remainder = infoPoly
    // Division stops when the remainder's degree falls below the generator's or the remainder's
    // d() reports true.
    while (remainder.c() >= generator.c() && !remainder.d()) {
      val degreeDifference = remainder.c() - generator.c()
      val scale = infoPoly.a.a(remainder.b(remainder.c()), inverseDenominatorLeadingTerm)
      val term = generator.e(degreeDifference, scale)
      val termField = infoPoly.a
      if (degreeDifference < 0) {
        throw IllegalArgumentException()
      }
      val iterationQuotient = if (scale == 0) {
        termField.c
      } else {
        val monomial = IntArray(degreeDifference + 1)
        monomial[0] = scale
        c9.b_2(termField, monomial)
      }
      quotient = quotient.a(iterationQuotient)
      remainder = remainder.a(term)
    }
    val coefficients: IntArray = remainder.b // can be shorter than expected
    // A short remainder is left-padded. With ecBytes 4 and three coefficients, one 0 is written at
    // dataBytes and the coefficients follow it.
    val numberZeroCoefficients = ecBytes - coefficients.size
    var i = 0
    while (i < numberZeroCoefficients) {
      toEncode[dataBytes + i] = 0
      i++
    }
    System.arraycopy(coefficients, 0, toEncode, dataBytes + numberZeroCoefficients, coefficients.size)
  }

  @Suppress("UNCHECKED_CAST")
  override fun then(upstream: Task<Any?>): Any? {
    return when (kind) {
      6 -> {
        val registry = first as s6.o_2
        val key = second as Pair<*, *>
        synchronized(registry) {
          registry.b.remove(key)
        }
        upstream
      }
      // Kind 8 casts the upstream result to Int. On Android O and later, a result of 402 swaps in
      // the task from a7.n_2.a. Otherwise upstream is returned.
      8 -> {
        val context = first as Context
        val intent = second as Intent
        // Reads the static field, initialising its class.
        a7.n_2.c
        (if (PlatformVersion.isAtLeastO() && (upstream.result as Int) == 402) {
          a7.n_2.a(context, intent)
              .continueWith(Runnable::run, a7.m_2.a)
        } else {
          upstream
        })
      }
      // Kind 9 deduplicates requests by subtype: a caller finding a stored task joins it.
      // Otherwise an RPC is started with the upstream result and given a kind-11 continuation that
      // removes the map entry once it completes.
      9 -> {
        val messaging = first as FirebaseMessaging
        val subtype = second as String
        val deduplicator = messaging.f
        synchronized(deduplicator) {
          val future = deduplicator.b[subtype]
          if (future != null) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
              Log.d("FirebaseMessaging", "Joining ongoing request for: $subtype")
            }
            future
          } else {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
              Log.d("FirebaseMessaging", "Making new request for: $subtype")
            }
            val rpc = messaging.e
            val rpcTask = rpc.b(upstream.result as String, a7.w_2.b(rpc.a), "*", Bundle())
            val newTask = (rpc.a(rpcTask) as Task<Any?>)
                .continueWithTask(deduplicator.a,
                    Dispatcher(deduplicator, subtype) as Continuation<Any?, Task<Any?>>)
            // Storing happens inside the same lock as the lookup, so concurrent callers with one
            // subtype share one task.
            deduplicator.b[subtype] = newTask
            newTask
          }
        }
      }
      11 -> {
        val store = first as a7.a0_2
        val key = second as String
        synchronized(store) {
          store.b.remove(key)
        }
        upstream
      }
      12 -> {
        refreshModelUpdates(upstream)
      }
      13 -> {
        val modelRegistry = first as com.google.mlkit.nl.translate.internal.g_2
        val model = second as o8.b_2
        // Kind 13 fetches the loader for the model with false and returns the result of calling
        // b() on its a.
        modelRegistry.b.a(model, false).a.b()
      }
      else -> {
        val translator = first as TranslatorImpl
        val conditions = second as j8.b_2
        // Preconditions.checkHandlerThread throws unless this runs on the handler thread of
        // k8.f_2.a(); the same check is repeated inside the loop.
        Preconditions.checkHandlerThread(k8.f_2.a().a)
        val taskBuilder = zzq.zzg<Task<*>>()
        val options = translator.a
        val sourceLanguage = options.a
        val targetLanguage = options.b
        // Reads the static field, initialising its class.
        p8.g_2.a

        // English needs no model of its own.
        val languageModels: zzw<String> = if (sourceLanguage == targetLanguage) {
          zzw.zzf()
        } else {
          val identifierBuilder = zzv<String>()
          if (sourceLanguage != "en") {
            identifierBuilder.zza(sourceLanguage)
          }
          if (targetLanguage != "en") {
            identifierBuilder.zza(targetLanguage)
          }
          identifierBuilder.zza()
        }

        for (languageModel in languageModels) {
          val translateModel = o8.b_2(languageModel, null)
          val modelLoader = translator.b.get().a(translateModel, true)
          Preconditions.checkHandlerThread(k8.f_2.a().a)
          // Only a loader whose c is null gets a new chain: a delay posted on the handler, then an
          // update check, then p8.f_2 with 1. Later calls reuse the stored chain.
          if (modelLoader.c == null) {
            com.google.mlkit.nl.translate.internal.e_2.d.d("TranslateModelLoader",
                "Initial loading, check for model updates.")
            val cancellationSource = CancellationTokenSource()
            val delaySource = TaskCompletionSource<Any?>(cancellationSource.token)
            // The multiplier turns modelLoader.b.a into milliseconds for postDelayed, so 0.5
            // becomes 500.
            val delayMillis = (modelLoader.b.a * 1000.0).toLong()
            val taskExecutor = k8.f_2.a()
            val delayTask = l0.l_2(delaySource)
            taskExecutor.a.postDelayed(delayTask, delayMillis)
            modelLoader.c = delaySource.task
                .continueWithTask(zzbc.zza(),
                    Dispatcher(modelLoader, conditions) as Continuation<Any?, Task<Any?>>)
                .continueWith(zzbc.zza(), p8.f_2(modelLoader, 1))
          }
          // Each model contributes its chain, new or reused. Tasks.whenAll then completes once all
          // of them have, and at once when the list is empty.
          taskBuilder.zza(modelLoader.c.continueWith(zzbc.zza(), p8.f_2(modelLoader, 0)))
        }
        Tasks.whenAll(taskBuilder.zza())
      }
    }
  }

  /**
   * Kind 5 hands the request to operation.c.q and returns its response unchanged.
   */
  override fun execute(): Any? {
    val operation = first as d4.e_2
    val request = second as z3.i_2
    val response = operation.c.q(request)
    return response
  }

  override fun get(): a4.g_2 {
    val context = (first as fb.a_2<*>).get()
    val config = (second as fb.a_2<*>).get()
    return a4.g_2(context as Context, config as a4.e_2)
  }

  /**
   * Kind 3 always takes the first branch, since first is the stored Fragment.
   */
  fun getActivity2(): Activity? = if (first is Fragment) (first as Fragment).getActivity() else (second as android.app.Fragment).activity

  /**
   * Unlike acquisition, any IOException here is only logged, never thrown.
   */
  fun unlock() {
    try {
      (second as FileLock).release()
      (first as FileChannel).close()
    } catch (e: IOException) {
      Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
    }
  }

  /**
   * For example, name "abc" with list [x, y] gives "abc, x,y", and an empty list gives just "abc".
   */
  override fun toString(): String {
    return when (kind) {
      17 -> {
        "$first${describeWeaknesses()}"
      }
      else -> super.toString()
    }
  }

  /**
   * Kind 19 returns null when the move is not found. Otherwise the weakTo entries come first,
   * flagged false, followed by the doubleWeakTo entries, flagged true.
   */
  fun getWeaknesses(
      moveId: Int,
      superCustomMode: Int?
  ): List<WeaknessType>? {
    val moves = first as PokemonDefinitions
    val typeChart = second as TypeChart
    var move: PokemonMoveItem? = moves.getMoveItem(moveId, superCustomMode) ?: return null
    val weakness = typeChart.getWeakness(
        move!!.type,
        move.type2
    )
    return weakness.weakTo.map { WeaknessType(it, false) } +
        weakness.doubleWeakTo.map { WeaknessType(it, true) }
  }

  fun describeWeaknesses(): String {
    return if ((second as List<*>).isEmpty()) {
      ""
    } else {
      buildString {
        append(", ")
        append((second as List<*>).joinToString(","))
      }
    }
  }

  /**
   * Decrements the count, retrying until e(old, new) succeeds. Only the caller that moves it from
   * 1 to 0 runs the destroy callback. A count already at 0 throws, so for example 2 then 1 then a
   * third call gives: no callback, callback, exception.
   */
  @Suppress("UNCHECKED_CAST")
  fun release2() {
    val refCounter = second as r7.c_2<Any?>
    while (true) {
      val old = refCounter.i()
      if (old <= 0) {
        throw IllegalStateException("RefCounter is already destroyed")
      }
      val new = old - 1
      if (refCounter.e(old, new)) {
        if (new == 0) {
          val onDestroy = first as () -> Unit
          onDestroy()
        }
        break
      }
    }
  }

  // Try to increment the count; this fails once it has dropped to zero.
  @Suppress("UNCHECKED_CAST")
  fun tryAcquire(): Boolean {
    val refCounter = second as r7.c_2<Any?>
    var new = 0
    while (true) {
      val old = refCounter.i()
      // At 0 the loop writes 0 back and reports false. For example, 3 becomes 4 and reports true.
      new = if (old > 0) old + 1 else 0
      if (refCounter.e(old, new)) {
        break
      }
    }
    return new > 0
  }

  /**
   * Kind 12 returns a finished null task when upstream was cancelled and a failed task on
   * MlKitException. If the fetched list survives the checks, it starts manager.h() with a fresh
   * completion source and the conditions. Otherwise it logs and finishes with null.
   */
  private fun refreshModelUpdates(upstream: Task<*>): Any? {
    val modelLoader = first as com.google.mlkit.nl.translate.internal.e_2
    val conditions = second as j8.b_2

    if (upstream.isCanceled) {
      return Tasks.forResult(null)
    }

    val manager = modelLoader.a
    var updatedModels: List<k8.j_2>?
    try {
      updatedModels = manager.e.a(manager.a, manager.c)
      val availableManifest = updatedModels[0]
      // When manager.b() is false, the stored hash is removed first. The read that follows then
      // yields null, so the list is kept unless the available hash is also null.
      val hasAvailableUpdate = !manager.b()
      if (hasAvailableUpdate) {
        val prefs = manager.h
        val model = manager.c
        synchronized(prefs) {
          prefs.i().edit().remove(String.format("current_model_hash_%s", model.b())).commit()
        }
      }
      val model = manager.c
      val availableHash = availableManifest.c
      val prefs = manager.h
      val localHash = synchronized(prefs) {
        prefs.i().getString(String.format("current_model_hash_%s", model.b()), null)
      }
      val hasNewHash: Boolean = availableHash != localHash
      if (!hasAvailableUpdate && !hasNewHash) {
        // No update and the stored hash is unchanged.
        updatedModels = null
      }
      // manager.l receives either the fetched list or null, before any download starts.
      manager.l = updatedModels
    } catch (e: MlKitException) {
      return Tasks.forException<Any?>(e)
    }

    val update = if (updatedModels != null && updatedModels!!.isNotEmpty()) {
      manager.k = TaskCompletionSource()
      manager.m = conditions
      manager.h()
    } else {
      com.google.mlkit.nl.translate.internal.b_2.o.d("TranslateDLManager",
          "No model updates for model: ".plus(manager.c.a()))
      Tasks.forResult(null)
    }
    return update
  }
}
