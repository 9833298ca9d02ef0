/*
 * Feeds hand-built serial frames from the control panel into one InputKeyTools and checks what its
 * two callbacks report. setUp fixes the static joystick settings and hooks both callbacks into
 * lists, so every assertion reads those lists after receiveBytes has parsed the frame. All frames
 * shown end with the low byte of the sum of the bytes between the first and the last: 0x11 + 0x05
 * + 0x13 + 0x00 + 0x08 = 0x31. The last test builds LED and tally command frames through static
 * methods.
 */
package android_serialport_api.protocol;

import static android_serialport_api.protocol.ProtocolBuildersTest.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.ralvotec.sdk.keytool.JoyKeyHandle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InputKeyToolsTest {
    /**
     * JUnit makes a new instance for each test, so the tool and the three lists start empty every
     * time.
     */
    private final InputKeyTools tools = new InputKeyTools();
    private final List<Integer> codes = new ArrayList<>();
    private final List<SerialKeyBean> events = new ArrayList<>();
    private final List<int[]> inputKeys = new ArrayList<>();

    @Before
    public void setUp() {
        // Static values that the joystick parsing reads; they are set before each test because
        // another test class could change them.
        Constant.PTSpeedVel = 5;
        Constant.isMirrorJoyX = true;
        // Records the callback code and the event bean; the middle argument is not kept.
        tools.setmCallKeyBack((code, arg, bean) -> {
            codes.add(code);
            events.add(bean);
        });
        // Records the number and key pair; the assertions below show the digit for a numbered
        // button and -1 for one without a digit.
        tools.setSerialInputKeyCall((num, key) -> inputKeys.add(new int[]{num, key}));
    }

    @Test
    public void keyFramesGiveTheButtonAndTheDigit() throws Exception {
        // group 4, bit 5: button 29, the digit 1
        tools.receiveBytes(bytes(0xF9, 0x00, 0x00, 0x00, 0x10, 0x00, 0x00, 0x00, 0x10));
        // group 1 was idle in that frame; a press of it within 30 ms would be dropped
        Thread.sleep(50);
        // group 1, bit 8: the back button
        tools.receiveBytes(bytes(0xF9, 0x80, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x80));
        assertEquals(2, events.size());
        assertEquals(InputKeyTools.CallBackKey, (int) codes.get(0));
        assertEquals(InputKeyTools.KeyBT_S29_NUM_1, events.get(0).getKeyValue());
        assertEquals(InputKeyTools.KeyBT_S8_BACK, events.get(1).getKeyValue());
        // Only the numbered button gives its digit; the back button gets -1.
        assertArrayEquals(new int[]{1, InputKeyTools.KeyBT_S29_NUM_1}, inputKeys.get(0));
        assertArrayEquals(new int[]{-1, InputKeyTools.KeyBT_S8_BACK}, inputKeys.get(1));
    }

    @Test
    public void knobFrameGivesKnobDirectionStepsAndSpeed() {
        // knob 5 (pan/tilt speed) turned right 3 steps, speed 8
        tools.receiveBytes(bytes(0xF5, 0x11, 0x05, 0x13, 0x00, 0x08, 0x31));
        assertEquals(1, events.size());
        SerialKeyBean knob = events.get(0);
        assertEquals(InputKeyTools.KnobSpeed_PT, knob.getKeyValue());
        assertEquals(1, knob.getRotaDir());
        assertEquals(3, knob.getRotaFor());
        assertEquals(8, knob.getPTZSpeed());
        // A knob turn reaches only the key callback, never the number callback.
        assertTrue(inputKeys.isEmpty());
    }

    @Test
    public void joystickFrameMovesThenStops() {
        // X+ at 0x33: mirrored to the left, 51 of 255 at speed setting 5 gives 4
        tools.receiveBytes(bytes(0xFA, 0x04, 0x33, 0x00, 0x00, 0x00, 0x37));
        // An all-zero frame, whose checksum is also zero, releases the stick and comes back as the
        // matching stop event.
        tools.receiveBytes(bytes(0xFA, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00));
        assertEquals(2, events.size());
        assertEquals(InputKeyTools.HallCallbackKey, (int) codes.get(0));
        assertEquals(JoyKeyHandle.Direction.left_start, events.get(0).getDirection());
        // The computed speed 4 follows PTSpeed=.
        assertEquals("PTSpeed=4#0", events.get(0).getArg());
        assertEquals(JoyKeyHandle.Direction.left_stop, events.get(1).getDirection());
        assertTrue(events.get(1).isStop());
    }

    @Test
    public void malformedFramesAreDropped() {
        // the reader thread's checksum gate
        assertTrue(InputKeyTools.checkCode(bytes(0xF5, 0x11, 0x05, 0x13, 0x00, 0x08, 0x31), false));
        // Only the last byte differs from the valid frame above, so checkCode rejects it on the
        // sum alone.
        assertFalse(InputKeyTools.checkCode(bytes(0xF5, 0x11, 0x05, 0x13, 0x00, 0x08, 0x32), false));
        // a joystick frame cut short
        tools.receiveBytes(bytes(0xFA, 0x04, 0x33));
        // The three-byte frame is shorter than a joystick frame, so it gives no event and no
        // exception.
        assertTrue(events.isEmpty());
    }

    @Test
    public void ledBacklightAndTallyCommandBytes() {
        assertArrayEquals(bytes(0xAF, 0x24, 0x05, 0xFF, 0x00, 0x00, 0x00, 0xF5), InputKeyTools.getLedBgColor(1, 5));
        assertArrayEquals(bytes(0xAF, 0x22, 0x0A, 0x0A, 0x0A, 0x00, 0x00, 0xF5), InputKeyTools.getLedBacklight(0, 10));
        // The tally frame takes its level bytes from this static field.
        InputKeyTools.backlightLevel = 3;
        // row 1 lights the highest bit; 0x11 + 4 * 0x33 + 0x80 = 349, masked to 0x5D
        assertArrayEquals(bytes(0xA5, 0x11, 0x33, 0x33, 0x33, 0x33, 0x80, 0x5D), InputKeyTools.getSetTallyIO(1));
    }
}
