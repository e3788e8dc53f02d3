/*
 * Evaluates a camera2 CaptureResult with the one test that kind selects. Every kind other than 17
 * gets false.
 */
package predicates;

import android.hardware.camera2.CaptureResult;

/**
 * Tests a capture result; kind selects the test.
 */
public final class ResultPredicate {
    public final int kind;

    public ResultPredicate(int kind) {
        this.kind = kind;
    }

    public boolean test(CaptureResult result) {
        switch (this.kind) {
            case 17:
                // 3A has converged: auto-exposure, auto-focus and auto-white-balance are each
                // settled, or not reported by the camera.
                Integer ae = result.get(CaptureResult.CONTROL_AE_STATE);
                Integer af = result.get(CaptureResult.CONTROL_AF_STATE);
                Integer awb = result.get(CaptureResult.CONTROL_AWB_STATE);
                // The null check must come first, because each == comparison unboxes the Integer
                // and would throw on null. FLASH_REQUIRED is accepted as settled.
                boolean aeDone = ae == null || ae == CaptureResult.CONTROL_AE_STATE_CONVERGED || ae == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED || ae == CaptureResult.CONTROL_AE_STATE_LOCKED;
                // INACTIVE and NOT_FOCUSED_LOCKED pass as well, so a camera that is not focusing,
                // or whose focus scan ended without focus, does not hold the check back.
                boolean afDone = af == null || af == CaptureResult.CONTROL_AF_STATE_INACTIVE || af == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || af == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED;
                boolean awbDone = awb == null || awb == CaptureResult.CONTROL_AWB_STATE_CONVERGED || awb == CaptureResult.CONTROL_AWB_STATE_LOCKED;
                return aeDone && afDone && awbDone;
            default:
                return false;
        }
    }
}
