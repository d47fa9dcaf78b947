/*
 * Kinds 0 and 1 run on each animation frame. They forward the change in animated value to a
 * consumer and stop the animation once a delta is not fully used, and kind 1 also stops it at a
 * target. Kind 2 starts a text input session when the field has focus, then returns a
 * DisposeHandle. Kinds 3 and 4 handle a credential registration or sign-in response. They launch
 * HiddenActivity with the response's pending intent, and results or errors go to the listener on
 * the given executor whenever X1.e_2.a(cancellationSignal) returns false. The default kind
 * advances every child animation of a LoopingTransition for one frame.
 */
package app.core2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import java.util.concurrent.Executor;

// Several small callbacks share this class; kind selects which one runs.
public final class MultiStepLambda implements kotlin.jvm.functions.Function1<Object, Object> {
   public final Object scope;
   public final Object target;
   public final Object anchor;
   public final Object callback;
   /**
    * The kind is fixed at construction and picks both the branch in invoke and the meaning of the
    * four Object fields.
    */
   public final int kind;

   /**
    * Kind 0: the three holders are read in invoke, and lastState and lastVelocity are written back
    * on every frame.
    */
   public MultiStepLambda(kotlin.jvm.internal.Ref.FloatRef lastState, ScrollConsumer consumer, kotlin.jvm.internal.Ref.FloatRef lastVelocity, callbacks.EndCallback onEnd) {
      this.kind = 0;
      this.scope = lastState;
      this.target = consumer;
      this.anchor = lastVelocity;
      this.callback = onEnd;
   }

   /**
    * Kind 5 (the default branch). The fields are filled in a different order than in the other
    * constructors, so the casts in invoke depend on this exact mapping.
    */
   public MultiStepLambda(snapshot.DerivedValue targetValue, motion.LoopingTransition transition, kotlin.jvm.internal.Ref.FloatRef lastDurationScale, coroutines.TaskScope taskScope) {
      this.kind = 5;
      this.anchor = targetValue;
      this.target = transition;
      this.scope = lastDurationScale;
      this.callback = taskScope;
   }

   /**
    * For kinds 1 to 4, the argument order (scope, anchor, target, callback) must match the casts
    * in the matching invoke branch.
    */
   public MultiStepLambda(Object scope, Object anchor, Object target, Object callback, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.anchor = anchor;
      this.target = target;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.kind) {
         case 0 -> {
            kotlin.jvm.internal.Ref.FloatRef lastState = (kotlin.jvm.internal.Ref.FloatRef)this.scope;
            ScrollConsumer consumer = (ScrollConsumer)this.target;
            kotlin.jvm.internal.Ref.FloatRef lastVelocity = (kotlin.jvm.internal.Ref.FloatRef)this.anchor;
            callbacks.EndCallback onEnd = (callbacks.EndCallback)this.callback;
            motion.AnimationStep step = (motion.AnimationStep)p1;
            // The delta is the value change since the previous frame. Example: lastState 10 and a
            // current value of 14 give 4.
            float delta = ((Number)step.valueState.getValue()).floatValue() - lastState.element;
            float consumed = consumer.consume(delta);
            // lastState moves to the current value even when part of the delta was not consumed.
            lastState.element = ((Number)step.valueState.getValue()).floatValue();
            lastVelocity.element = ((Number)step.converter.fromVector.invoke(step.velocityVector)).floatValue();
            // A leftover of more than half a unit cancels the animation: running is set to false,
            // then onCancel runs.
            boolean hasRemainingDelta = Math.abs(delta - consumed) > 0.5F;
            if (hasRemainingDelta) {
               step.runningState.setValue(false);
               step.onCancel.invoke();
            }

            onEnd.getClass();
            return kotlin.Unit.INSTANCE;
         }
         case 1 -> {
            kotlin.jvm.internal.Ref.FloatRef lastState = (kotlin.jvm.internal.Ref.FloatRef)this.scope;
            DeltaDispatcher dispatcher = (DeltaDispatcher)this.anchor;
            ScrollScope scrollScope = (ScrollScope)this.target;
            TargetCheck targetCheck = (TargetCheck)this.callback;
            motion.AnimationStep step = (motion.AnimationStep)p1;
            snapshot.MutableValue valueState = step.valueState;
            kotlin.jvm.functions.Function0 onFinish = step.onCancel;
            snapshot.MutableValue runningState = step.runningState;
            float delta = ((Number)valueState.getValue()).floatValue() - lastState.element;
            // A negligible delta is neither dispatched nor added, but the target check below still
            // runs.
            if (!Tolerance.isNegligible(delta)) {
               float consumed = dispatcher.dispatch(scrollScope, delta);
               // part of the delta was not consumed: stop the animation
               boolean hasRemainingDelta = !Tolerance.isNegligible(delta - consumed);
               if (hasRemainingDelta) {
                  runningState.setValue(false);
                  onFinish.invoke();
                  return kotlin.Unit.INSTANCE;
               }
               // lastState only moves forward when the whole delta was consumed. A partial consume
               // returns above and leaves it where it was.
               lastState.element += delta;
            }

            // The target is checked against the accumulated value, and reaching it stops the
            // animation the same way a partial consume does.
            boolean reachedTarget = (Boolean)targetCheck.check(lastState.element);
            if (reachedTarget) {
               runningState.setValue(false);
               onFinish.invoke();
            }

            return kotlin.Unit.INSTANCE;
         }
         case 2 -> {
            text.InputFieldModel fieldModel = (text.InputFieldModel)this.scope;
            input.InputService inputService = (input.InputService)this.anchor;
            input.FieldValue fieldValue = (input.FieldValue)this.target;
            input.InputOptions options = (input.InputOptions)this.callback;
            snapshot.EffectScope effectScope = (snapshot.EffectScope)p1;
            if (fieldModel.hasFocus()) {
               editing.EditTracker editTracker = fieldModel.editTracker;
               text.FieldCallback onEdit = fieldModel.onEdit;
               text.FieldCallback onAction = fieldModel.onAction;
               // The holder is filled in below, after startInput, so the edit callback only sees
               // the session once it has been created.
               kotlin.jvm.internal.Ref.ObjectRef sessionHolder = new kotlin.jvm.internal.Ref.ObjectRef();
               EditCallbackLambda editCallback = new EditCallbackLambda(editTracker, onEdit, sessionHolder, 4);
               input.PlatformInput platformInput = inputService.platform;
               platformInput.startInput(fieldValue, options, editCallback, onAction);
               input.InputSession session = new input.InputSession(inputService, platformInput);
               // The new session is stored as the service's current session and on the field
               // model.
               inputService.currentSession.set(session);
               sessionHolder.element = session;
               fieldModel.session = session;
            }

            // A fresh DisposeHandle is returned whether or not a session was started.
            return new text.DisposeHandle();
         }
         case 3 -> {
            CancellationSignal cancellationSignal = (CancellationSignal)this.scope;
            a2.e_2 request = (a2.e_2)this.anchor;
            Context context = request.d;
            Executor executor = (Executor)this.target;
            credentialapi.ResultListener completer = (credentialapi.ResultListener)this.callback;
            auth.RegistrationResult response = (auth.RegistrationResult)p1;
            PendingIntent pendingIntent = response.pendingIntent;
            auth.ErrorInfo error = response.error;
            // When the response has neither a pending intent nor an error, the branch at the end
            // reports ListenerTask kind 9.
            if (pendingIntent != null || error != null) {
               if (pendingIntent != null) {
                  Intent intent = new Intent(context, HiddenActivity.class);
                  // The intent carries the request's h value, tagged as a public-key credential
                  // creation, plus the pending intent for HiddenActivity.
                  Y1.b_2.a(request.h, intent, "CREATE_PUBLIC_KEY_CREDENTIAL");
                  intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);

                  try {
                     // If this launch throws and the call is not cancelled, a2.c_2 0 runs
                     // on the request's own executor. If that executor is null, throwUninitialized
                     // is called.
                     context.startActivity(intent);
                  } catch (Exception e) {
                     CredentialProviderPlayServicesImpl.Companion.getClass();
                     if (!X1.e_2.a(cancellationSignal)) {
                        Executor requestExecutor = request.f_2;
                        if (requestExecutor == null) {
                           kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("executor");
                           throw null;
                        }

                        requestExecutor.execute(new a2.c_2(request, 0));
                     }
                  }
               }

               if (error != null) {
                  // The error code and message are decoded. Only a CreateError is reported here,
                  // with TaskRunnable kind 10, before returning. Any other decoded error falls
                  // through to the checks below.
                  credentialapi.CredentialError domainError = codec.IntListCodec.decode(error.code, error.message);
                  if (domainError instanceof credentialapi.CreateError) {
                     CredentialProviderPlayServicesImpl.Companion.getClass();
                     if (!X1.e_2.a(cancellationSignal)) {
                        executor.execute(new tasks.TaskRunnable(10, completer, domainError));
                     }

                     return kotlin.Unit.INSTANCE;
                  }
               }

               // With no pending intent and no CreateError reported, the listener gets
               // ListenerTask kind 8. When a pending intent was present, the launched activity is
               // left to finish the flow.
               if (pendingIntent == null) {
                  CredentialProviderPlayServicesImpl.Companion.getClass();
                  if (!X1.e_2.a(cancellationSignal)) {
                     executor.execute(new support.ListenerTask(completer, 8));
                  }
               }

               return kotlin.Unit.INSTANCE;
            } else {
               CredentialProviderPlayServicesImpl.Companion.getClass();
               if (!X1.e_2.a(cancellationSignal)) {
                  executor.execute(new support.ListenerTask(completer, 9));
               }

               return kotlin.Unit.INSTANCE;
            }
         }
         case 4 -> {
            CancellationSignal cancellationSignal = (CancellationSignal)this.scope;
            Z1.c_2 request = (Z1.c_2)this.anchor;
            Context context = request.d;
            Executor executor = (Executor)this.target;
            credentialapi.ResultListener completer = (credentialapi.ResultListener)this.callback;
            auth.SignInResult response = (auth.SignInResult)p1;
            CredentialProviderPlayServicesImpl.Companion.getClass();
            // The sign-in activity is only launched when X1.e_2.a(cancellationSignal) returns
            // false. A launch that throws is reported with ListenerTask kind 10, on this lambda's
            // executor.
            if (!X1.e_2.a(cancellationSignal)) {
               Intent intent = new Intent(context, HiddenActivity.class);
               Y1.b_2.a(request.h, intent, "BEGIN_SIGN_IN");
               intent.putExtra("EXTRA_FLOW_PENDING_INTENT", response.pendingIntent);

               try {
                  context.startActivity(intent);
               } catch (Exception e) {
                  CredentialProviderPlayServicesImpl.Companion.getClass();
                  if (!X1.e_2.a(cancellationSignal)) {
                     executor.execute(new support.ListenerTask(completer, 10));
                  }
               }
            }

            return kotlin.Unit.INSTANCE;
         }
         default -> {
            snapshot.ValueHolder targetValue = (snapshot.DerivedValue)this.anchor;
            motion.LoopingTransition transition = (motion.LoopingTransition)this.target;
            kotlin.jvm.internal.Ref.FloatRef lastDurationScale = (kotlin.jvm.internal.Ref.FloatRef)this.scope;
            coroutines.TaskScope taskScope = (coroutines.TaskScope)this.callback;
            long frameTimeNanos = (Long)p1;
            snapshot.ValueHolder targetState = (snapshot.ValueHolder)targetValue.getValue();
            // The target state's timestamp is used when one is present; otherwise the frame time
            // is used.
            long currentTimestamp = targetState != null ? ((Number)targetState.getValue()).longValue() : frameTimeNanos;
            collections.ObjectVector animations = transition.animations;
            // restart the clock on the first frame or when the duration scale changed
            if (transition.startTimeNanos == Long.MIN_VALUE || lastDurationScale.element != motion.ScaleLookup.durationScale(taskScope.context())) {
               transition.startTimeNanos = frameTimeNanos;
               Object[] children = animations.content;
               int count = animations.size;

               // Every child is flagged, so the loop below gives each one a new startOffset on the
               // same clock.
               for (int i = 0; i < count; ++i) {
                  ((motion.ChildAnimation)children[i]).needsReset = true;
               }

               lastDurationScale.element = motion.ScaleLookup.durationScale(taskScope.context());
            }

            float playTimeScale = lastDurationScale.element;
            if (playTimeScale == 0.0F) {
               // animations are disabled: jump straight to the end values
               Object[] children = animations.content;
               int count = animations.size;

               for (int i = 0; i < count; ++i) {
                  motion.ChildAnimation child = (motion.ChildAnimation)children[i];
                  Object endValue = child.animation.endValue;
                  child.valueState.setValue(endValue);
                  child.needsReset = true;
               }
            } else {
               boolean allFinished = true;
               // Example: a timestamp of 48_000_000, a start of 16_000_000 and a scale of 2 give a
               // playTime of 16_000_000, truncated toward zero.
               long playTime = (long)((currentTimestamp - transition.startTimeNanos) / playTimeScale);
               Object[] children = animations.content;
               int count = animations.size;

               for (int i = 0; i < count; ++i) {
                  motion.ChildAnimation child = (motion.ChildAnimation)children[i];
                  if (!child.finished) {
                     child.owner.activeState.setValue(false);
                     if (child.needsReset) {
                        child.needsReset = false;
                        // A child that was reset starts at the current playTime, so its own
                        // updateTime begins at 0.
                        child.startOffset = playTime;
                     }

                     long updateTime = playTime - child.startOffset;
                     Object newValue = child.animation.valueAt(updateTime);
                     child.valueState.setValue(newValue);
                     // A finished child is skipped on later frames until something clears
                     // finished.
                     child.finished = child.animation.isFinishedAt(updateTime);
                  }

                  if (!child.finished) {
                     allFinished = false;
                  }
               }

               // The transition stays running while any child is still unfinished.
               transition.runningState.setValue(!allFinished);
            }

            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
