/*
 * Decodes a bitmap from an InputStream through a Downsampler. The stream is wrapped in a
 * RecyclingInputStream backed by the byte-array pool, unless it already is one. That is wrapped in
 * a pooled ExceptionCatchingInputStream that records read errors, and then in a passthrough stream
 * handed to the downsampler. DecodeCallbacks lets the downsampler widen the mark limit after
 * bounds are read, and rethrow any recorded read error once decoding ends. A finally block resets
 * the exception wrapper and returns it to the shared pool, and releases the buffered stream only
 * if this call created it.
 */
package app.image.decode;

import android.graphics.Bitmap;

import app.image.cache.Options;
import app.image.cache.ResourceDecoder;

import app.image.io.ExceptionCatchingInputStream;
import app.image.io.ExceptionPassthroughInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

import app.image.resource.DecodedResource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class StreamBitmapDecoder implements ResourceDecoder {
   public final Downsampler downsampler;
   public final ArrayPool byteArrayPool;

   @Override
   public final boolean handles(Object source, Options options) throws IOException {
      // getClass serves only to throw NullPointerException if no downsampler was given. Every
      // source is accepted.
      this.downsampler.getClass();
      return true;
   }

   public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
      this.downsampler = downsampler;
      this.byteArrayPool = byteArrayPool;
   }

   @Override
   public final DecodedResource decode(Object source, int width, int height, Options options) throws IOException {
      InputStream stream = (InputStream) source;
      RecyclingInputStream bufferedStream;
      boolean ownsBufferedStream;
      // A stream that is already recycling belongs to the caller, so it is read but not released
      // here.
      if (stream instanceof RecyclingInputStream) {
         bufferedStream = (RecyclingInputStream) stream;
         ownsBufferedStream = false;
      } else {
         ownsBufferedStream = true;
         ArrayPool arrayPool = this.byteArrayPool;
         bufferedStream = new RecyclingInputStream(stream, arrayPool);
      }

      // Reuse a pooled exception-catching wrapper when one is free.
      ArrayDeque pool = ExceptionCatchingInputStream.pool;
      ExceptionCatchingInputStream exceptionStream;
      // The wrapper pool is static and shared by every decode, so each poll and offer holds its
      // lock.
      synchronized (pool) {
         exceptionStream = (ExceptionCatchingInputStream) pool.poll();
      }

      if (exceptionStream == null) {
         exceptionStream = new ExceptionCatchingInputStream();
      }

      // The wrapper must point at this call's stream before decoding. It is cleared again in the
      // finally block.
      exceptionStream.wrapped = bufferedStream;
      ExceptionPassthroughInputStream passthroughStream = new ExceptionPassthroughInputStream(exceptionStream);
      StreamBitmapDecoder.DecodeCallbacks callbacks = new StreamBitmapDecoder.DecodeCallbacks(bufferedStream, exceptionStream);

      DecodedResource resource;
      try {
         resource = this.downsampler.decode((new ParserDecoder.ParserArgs(this.downsampler.arrayPool, passthroughStream, this.downsampler.parsers)), width, height, options, callbacks);
      } finally {
         // The error and stream are cleared before the wrapper goes back to the pool. Otherwise
         // the next decode could see a stale error or read a finished stream.
         exceptionStream.exception = null;
         exceptionStream.wrapped = null;
         ArrayDeque releasePool = ExceptionCatchingInputStream.pool;
         synchronized (releasePool) {
            releasePool.offer(exceptionStream);
         }

         if (ownsBufferedStream) {
            // Releasing hands the stream's buffer back to the array pool. It runs even when
            // decoding throws.
            bufferedStream.release();
         }

      }

      return resource;
   }

   public static final class DecodeCallbacks implements Downsampler.DecodeListener {
      public final RecyclingInputStream recyclingStream;
      public final ExceptionCatchingInputStream exceptionStream;

      public DecodeCallbacks(RecyclingInputStream recyclingStream, ExceptionCatchingInputStream exceptionStream) {
         this.recyclingStream = recyclingStream;
         this.exceptionStream = exceptionStream;
      }

      @Override
      public final void onObtainBounds() {
         RecyclingInputStream stream = this.recyclingStream;
         synchronized (stream) {
            // Raising the mark limit to the whole buffer lets the stream be reset to its start
            // after the bounds pass.
            stream.markLimit = stream.buffer.length;
         }
      }

      // Rethrows a read error caught while decoding, handing any decoded bitmap back to the pool.
      @Override
      public final void onDecodeComplete(Bitmap bitmap, BitmapPool bitmapPool) throws IOException {
         IOException exception = this.exceptionStream.exception;
         if (exception != null) {
            if (bitmap != null) {
               // The partly decoded bitmap goes back to the pool before the error is thrown, so it
               // is not lost.
               bitmapPool.put(bitmap);
            }

            throw exception;
         }
      }
   }
}
