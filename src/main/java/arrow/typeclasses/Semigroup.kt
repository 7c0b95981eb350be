/*
 * Defines a combining interface in which implementers supply only b. The a method forwards to b,
 * and c combines with a value that may be null. The companion holds instances for Pair,
 * NonEmptyList, Validated, Option, Map, Either, Ior, Const and Endo. Most of them forward to an a
 * extension imported from arrow.core, passing along the component semigroups they were built with.
 */
package arrow.typeclasses

import arrow.core.Const
import arrow.core.Either
import arrow.core.Endo
import arrow.core.Ior
import arrow.core.NonEmptyList
import arrow.core.Option
import arrow.core.Validated
import arrow.core.a

interface Semigroup<A> {

  fun A.a(other: A): A = b(other)
  fun A.b(b: A): A
  /**
   * A null other returns the receiver unchanged, so x.c(null) is x; a non-null value goes through
   * b.
   */
  fun A.c(other: A?): A = other?.let { b(it) } ?: this

  companion object {

    private open class PairSemigroup<A, B>(
      private val a: Semigroup<A>,
      private val b: Semigroup<B>
    ) : Semigroup<Pair<A, B>> {
      override fun Pair<A, B>.b(b: Pair<A, B>): Pair<A, B> = this.a(a, this@PairSemigroup.b, b)
    }

    object NonEmptyListSemigroup : Semigroup<NonEmptyList<Any?>> {
      override fun NonEmptyList<Any?>.b(b: NonEmptyList<Any?>): NonEmptyList<Any?> =
        NonEmptyList(this.h(), this.i() + b)
    }

    private open class ValidatedSemigroup<A, B>(
      private val a: Semigroup<A>,
      private val b: Semigroup<B>
    ) : Semigroup<Validated<A, B>> {
      override fun Validated<A, B>.b(b: Validated<A, B>): Validated<A, B> = this.a(a, this@ValidatedSemigroup.b, b)
    }

    private class OptionSemigroup<A>(
      private val a: Semigroup<A>
    ) : Semigroup<Option<A>> {
      override fun Option<A>.b(b: Option<A>): Option<A> = this.a(a, b)

      /**
       * Overrides the default so a non-null value goes straight to the arrow.core a extension
       * rather than through b, giving the same result as b would; null still returns the receiver.
       */
      override fun Option<A>.c(other: Option<A>?): Option<A> = other?.let { this.a(a, it) } ?: this
    }

    private class MapSemigroup<K, A>(
      private val a: Semigroup<A>
    ) : Semigroup<Map<K, A>> {
      override fun Map<K, A>.b(b: Map<K, A>): Map<K, A> = this.a(a, b)
    }

    private open class EitherSemigroup<L, R>(
      private val a: Semigroup<L>,
      private val b: Semigroup<R>
    ) : Semigroup<Either<L, R>> {
      override fun Either<L, R>.b(b: Either<L, R>): Either<L, R> = this.a(a, this@EitherSemigroup.b, b)

      /**
       * Inside c no parameter is named b, so the bare b here is the field, unlike in b above where
       * a label is needed.
       */
      override fun Either<L, R>.c(other: Either<L, R>?): Either<L, R> = other?.let { this.a(a, b, it) } ?: this
    }

    private class IorSemigroup<A, B>(
      private val a: Semigroup<A>,
      private val b: Semigroup<B>
    ) : Semigroup<Ior<A, B>> {
      override fun Ior<A, B>.b(b: Ior<A, B>): Ior<A, B> = this.a(a, this@IorSemigroup.b, b)

      override fun Ior<A, B>.c(other: Ior<A, B>?): Ior<A, B> = other?.let { this.a(a, b, it) } ?: this
    }

    /**
     * Builds a new anonymous instance on each call, capturing semigroup for its b.
     */
    fun <A, T> const(semigroup: Semigroup<A>): Semigroup<Const<A, T>> = object : Semigroup<Const<A, T>> {
      override fun Const<A, T>.b(b: Const<A, T>): Const<A, T> =
        this.a(semigroup, b)
    }

    fun <A> endo(): Semigroup<Endo<A>> = object : Semigroup<Endo<A>> {
      override fun Endo<A>.b(g: Endo<A>): Endo<A> = Endo(this.a().a(g.a()))
    }
  }
}
