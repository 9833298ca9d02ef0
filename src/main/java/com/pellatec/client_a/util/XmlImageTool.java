/*
 * Parses ONVIF imaging-options XML into the ONVDevice's ImageOption with a pull parser, where each
 * section is consumed by an inner loop that runs until it meets an element of the same name.
 * getGetImageOptions builds a new ImageOption from the ImagingOptions block and replaces the
 * device's object. getGetImageOptionMoveSetting reuses the existing object, or creates one, and
 * writes only its three focus-move entries from the MoveOptions block. Because the first replaces
 * the whole object, call it before the move-options parse, or the focus-move results are lost. Bad
 * numbers inside a section are logged and skipped; parser errors on some steps propagate to the
 * caller.
 */
package com.pellatec.client_a.util;

import android.text.TextUtils;
import android.util.Xml;

import com.pellatec.client_a.onvifBean.FocusMove;
import com.pellatec.client_a.onvifBean.ImageOption;
import com.pellatec.client_a.onvifBean.ImageSetting;
import com.pellatec.client_a.onvifBean.ONVDevice;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// XmlPullParser event types used below: 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG
public class XmlImageTool {
    /**
     * Walks the whole document and, after a MoveOptions start tag, turns each Absolute, Relative
     * or Continuous element into a FocusMove holding a limit range and a speed range. The three
     * results are stored on the device's ImageOption when the document ends. A block absent from
     * the XML leaves its local null, so the matching ImageOption entry is set to null and any
     * earlier value is cleared.
     */
    public static void getGetImageOptionMoveSetting(String xml, ONVDevice device) throws Exception {
        XmlPullParser newPullParser = Xml.newPullParser();
        newPullParser.setInput(new ByteArrayInputStream(xml.getBytes()), "UTF-8");
        int eventType = newPullParser.getEventType();
        FocusMove absoluteMove = null;
        FocusMove relativeMove = null;
        FocusMove continuousMove = null;
        // Set by the MoveOptions start tag and never cleared, so any Absolute, Relative or
        // Continuous start tag after that point, anywhere later in the document, is parsed as a
        // move block.
        boolean inMoveOptions = false;
        while (eventType != 1) {
            if (eventType == 2) {
                if (newPullParser.getName().equals("MoveOptions")) {
                    inMoveOptions = true;
                }
                if (inMoveOptions) {
                    // The two arrays are parallel: index i pairs a move element with the child tag
                    // that switches Min/Max back to the limit range (0 Absolute/Position, 1
                    // Relative/Distance, 2 Continuous/ContinuousNone). The same index also picks
                    // which local receives the result.
                    String[] moveTypes = {"Absolute", "Relative", "Continuous"};
                    String[] rangeTags = {"Position", "Distance", "ContinuousNone"};
                    for (int i = 0; i < 3; i++) {
                        String moveType = moveTypes[i];
                        String rangeTag = rangeTags[i];
                        if (newPullParser.getName().equals(moveType)) {
                            // Steps past the move element's own start tag; without this the inner
                            // loop's name test would match at once and the block would be skipped.
                            eventType = newPullParser.next();
                            // A new FocusMove is created for every occurrence, so a repeated block
                            // of the same type replaces the earlier one.
                            FocusMove focusMove = new FocusMove();
                            focusMove.setType(moveType);
                            if (i == 0) {
                                absoluteMove = focusMove;
                            } else if (i == 1) {
                                relativeMove = focusMove;
                            } else if (i == 2) {
                                continuousMove = focusMove;
                            }
                            // Min/Max after a <Speed> tag belong to the speed range, otherwise to the limit range
                            boolean inSpeed = false;
                            // Scans the block's children until the next event named after the move
                            // type, normally its end tag. The parser stays on that tag, so the
                            // outer next() moves beyond it and the remaining loop indexes do not
                            // match it again.
                            while (!newPullParser.getName().equals(moveType)) {
                                if (eventType == 2) {
                                    try {
                                        // Min/Max are routed by the last marker seen. For example,
                                        // for
                                        // <Absolute><Position><Min>0</Min><Max>1</Max></Position><Speed><Min>0</Min><Max>2</Max></Speed></Absolute>
                                        // the limits become 0..1 and the speed 0..2. For
                                        // Continuous the marker is ContinuousNone, so after Speed
                                        // every Min/Max goes to the speed fields unless such a tag
                                        // appears.
                                        if (newPullParser.getName().equals(rangeTag)) {
                                            inSpeed = false;
                                        } else if (newPullParser.getName().equals("Speed")) {
                                            inSpeed = true;
                                        } else if (newPullParser.getName().equals("Min")) {
                                            if (inSpeed) {
                                                // nextText() returns the element text and leaves the
                                                // parser on the end tag, so the next loop step
                                                // continues after it. trim() removes surrounding
                                                // whitespace before parsing.
                                                focusMove.setMinSpeed(Double.parseDouble(newPullParser.nextText().trim()));
                                            } else {
                                                focusMove.setMinLimit(Double.parseDouble(newPullParser.nextText().trim()));
                                            }
                                        } else if (newPullParser.getName().equals("Max")) {
                                            if (inSpeed) {
                                                focusMove.setMaxSpeed(Double.parseDouble(newPullParser.nextText().trim()));
                                            } else {
                                                focusMove.setMaxLimit(Double.parseDouble(newPullParser.nextText().trim()));
                                            }
                                        }
                                    } catch (IOException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (XmlPullParserException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (NumberFormatException e) {
                                        LogClientUtils.printErro(e);
                                    }
                                } else if (eventType == 3 && newPullParser.getName().equals(moveType)) {
                                    break;
                                }
                                // This advance is outside the try, so a parser failure here leaves
                                // the method as an exception, which the method declares.
                                eventType = newPullParser.next();
                            }
                        }
                    }
                }
            }
            // Failures on the outer advance are logged instead of propagated, and end the scan
            // with the blocks parsed so far.
            try {
                eventType = newPullParser.next();
            } catch (IOException | XmlPullParserException e) {
                LogClientUtils.printErro(e);
                break;
            }
        }
        // Reuses the existing ImageOption, so values that getGetImageOptions stored are kept and
        // only the three focus-move entries are replaced.
        if (device.getImageOption() == null) {
            device.setImageOption(new ImageOption());
        }
        device.getImageOption().setFocusAbsolute(absoluteMove);
        device.getImageOption().setFocusRelative(relativeMove);
        // A continuous move carries only a speed range here, so its limits are copied from it. For
        // example, Speed Min -1 and Max 1 give limits -1 and 1, so code that reads the limits gets
        // the same range for every move type.
        if (continuousMove != null) {
            continuousMove.setMaxLimit(continuousMove.getMaxSpeed());
            continuousMove.setMinLimit(continuousMove.getMinSpeed());
        }
        device.getImageOption().setFocusContinuous(continuousMove);
    }

    /**
     * Builds a new ImageOption from the ImagingOptions block and replaces the device's ImageOption
     * with it, discarding everything stored on the previous object, including focus-move entries.
     * Each recognised section start tag is handed to a case that consumes events through that
     * section's end tag and stores one object on imageOption. Sections that are absent are never
     * set on the new object.
     */
    public static void getGetImageOptions(String xml, ONVDevice device) throws Exception {
        XmlPullParser newPullParser = Xml.newPullParser();
        newPullParser.setInput(new ByteArrayInputStream(xml.getBytes()), "UTF-8");
        ImageOption imageOption = new ImageOption();
        int eventType = newPullParser.getEventType();
        // Shared across the whole document: every IrCutFilterModes tag adds to this one object
        // rather than to a per-section object.
        ImageOption.OptionInfo optionInfo = new ImageOption.OptionInfo();
        // Toggled on by the ImagingOptions start tag and off by its end tag, so only start tags
        // inside that element reach the switch.
        boolean inImagingOptions = false;
        while (eventType != 1) {
            // Non-start events matter here only as the ImagingOptions end tag, which closes the
            // region.
            if (eventType != 2) {
                if (eventType == 3 && newPullParser.getName().equals("ImagingOptions")) {
                    inImagingOptions = false;
                }
            } else {
                if (newPullParser.getName().equals("ImagingOptions")) {
                    inImagingOptions = true;
                }
                if (inImagingOptions) {
                    String name = newPullParser.getName();
                    // Each case leaves the parser on its section's end tag, so the next() at the
                    // bottom of the outer loop moves past the section instead of reentering it.
                    switch (name) {
                        case "ColorSaturation": {
                            // Moves off the section's start tag so that the name check in the loop
                            // does not end the scan immediately.
                            int next = newPullParser.next();
                            ImageOption.OptionInfo colorSaturationInfo = new ImageOption.OptionInfo();
                            colorSaturationInfo.setName("ColorSaturation");
                            while (true) {
                                // The loop stops at the first event named ColorSaturation,
                                // normally the section's end tag.
                                if (newPullParser.getName().equals("ColorSaturation")) {
                                    break;
                                } else if (next == 2) {
                                    try {
                                        // Each Mode element adds one entry, so two Mode tags give
                                        // two modes. The mode tag records which element name
                                        // supplied them.
                                        if (newPullParser.getName().equals("Mode")) {
                                            colorSaturationInfo.setModetag("Mode");
                                            colorSaturationInfo.addModes(newPullParser.nextText());
                                        } else if (newPullParser.getName().equals("Min")) {
                                            colorSaturationInfo.setMin(Double.parseDouble(newPullParser.nextText()));
                                        } else if (newPullParser.getName().equals("Max")) {
                                            colorSaturationInfo.setMax(Double.parseDouble(newPullParser.nextText()));
                                        }
                                    } catch (IOException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (XmlPullParserException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (NumberFormatException e) {
                                        LogClientUtils.printErro(e);
                                    }
                                } else if (next == 3 && newPullParser.getName().equals("ColorSaturation")) {
                                    break;
                                }
                                next = newPullParser.next();
                            }
                            // Stored even when no child matched, giving an OptionInfo that carries
                            // only its name.
                            imageOption.setColorSaturation(colorSaturationInfo);
                            break;
                        }
                        case "BacklightCompensation": {
                            int next = newPullParser.next();
                            ImageOption.OptionInfo backlightInfo = new ImageOption.OptionInfo();
                            backlightInfo.setName("BacklightCompensation");
                            while (true) {
                                if (newPullParser.getName().equals("BacklightCompensation")) {
                                    break;
                                } else if (next == 2) {
                                    try {
                                        if (newPullParser.getName().equals("Mode")) {
                                            backlightInfo.setModetag("Mode");
                                            backlightInfo.addModes(newPullParser.nextText());
                                        } else if (newPullParser.getName().equals("Min")) {
                                            backlightInfo.setMin(Double.parseDouble(newPullParser.nextText()));
                                        } else if (newPullParser.getName().equals("Max")) {
                                            backlightInfo.setMax(Double.parseDouble(newPullParser.nextText()));
                                        }
                                    } catch (IOException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (XmlPullParserException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (NumberFormatException e) {
                                        LogClientUtils.printErro(e);
                                    }
                                } else if (next == 3 && newPullParser.getName().equals("BacklightCompensation")) {
                                    break;
                                }
                                next = newPullParser.next();
                            }
                            imageOption.setBacklightCompensation(backlightInfo);
                            break;
                        }
                        case "Focus": {
                            int next = newPullParser.next();
                            ImageOption.OptionInfo focusInfo = new ImageOption.OptionInfo();
                            focusInfo.setName("Focus");
                            while (true) {
                                if (newPullParser.getName().equals("Focus")) {
                                    break;
                                } else if (next == 2) {
                                    try {
                                        // Focus lists its modes under AutoFocusModes rather than
                                        // Mode, and the mode tag records that name.
                                        if (newPullParser.getName().equals("AutoFocusModes")) {
                                            focusInfo.setModetag("AutoFocusModes");
                                            focusInfo.addModes(newPullParser.nextText());
                                        } else if (newPullParser.getName().equals("Min")) {
                                            focusInfo.setMin(Double.parseDouble(newPullParser.nextText()));
                                        } else if (newPullParser.getName().equals("Max")) {
                                            focusInfo.setMax(Double.parseDouble(newPullParser.nextText()));
                                        }
                                    } catch (IOException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (XmlPullParserException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (NumberFormatException e) {
                                        LogClientUtils.printErro(e);
                                    }
                                } else if (next == 3 && newPullParser.getName().equals("Focus")) {
                                    break;
                                }
                                next = newPullParser.next();
                            }
                            imageOption.setFocus(focusInfo);
                            break;
                        }
                        case "Exposure": {
                            // Exposure is parsed into an ImageSetting.Exposure, which holds
                            // separate manual and automatic ranges, rather than into an
                            // OptionInfo.
                            ImageSetting.Exposure exposure = new ImageSetting.Exposure();
                            int next = newPullParser.next();
                            while (true) {
                                // Concatenating with "" turns a null name (text or whitespace
                                // events) into "null", so this comparison never throws.
                                if ("Exposure".equals("" + newPullParser.getName())) {
                                    break;
                                } else if (newPullParser.getName() != null && next == 2) {
                                    try {
                                        if (newPullParser.getName().equals("Mode")) {
                                            // Modes are kept as one string joined with '#': a
                                            // first Mode AUTO gives "AUTO", and a second Mode
                                            // MANUAL then gives "AUTO#MANUAL".
                                            if (TextUtils.isEmpty(exposure.getMode())) {
                                                exposure.setMode(newPullParser.nextText());
                                            } else {
                                                exposure.setMode(exposure.getMode() + "#" + newPullParser.nextText());
                                            }
                                        } else if (newPullParser.getName().equals("Null_MinExposureTime")) {
                                            exposure.setMinExposureTime(Double.parseDouble(newPullParser.nextText()));
                                        } else if (newPullParser.getName().equals("MaxExposureTime")) {
                                            // Nested ranges use the same pattern: step inside,
                                            // then read Min and Max until the element of the same
                                            // name, its end tag, is reached. MaxExposureTime fills
                                            // the auto exposure-time pair.
                                            int innerEvent = newPullParser.next();
                                            // These inner loops have no try of their own. A
                                            // failure inside one is caught by the section's try,
                                            // leaving the parser partway through the range, and
                                            // the outer Exposure loop then reads the remaining
                                            // events, where plain Min and Max are ignored.
                                            while (true) {
                                                if (newPullParser.getName().equals("MaxExposureTime")) {
                                                    break;
                                                } else if (innerEvent == 2) {
                                                    if (newPullParser.getName().equals("Min")) {
                                                        exposure.setMinExposureTimeAuto(Double.parseDouble(newPullParser.nextText()));
                                                    } else if (newPullParser.getName().equals("Max")) {
                                                        exposure.setMaxExposureTimeAuto(Double.parseDouble(newPullParser.nextText()));
                                                    }
                                                }
                                                innerEvent = newPullParser.next();
                                            }
                                        } else if (newPullParser.getName().equals("Null_MinGain")) {
                                            exposure.setMinGain(Double.parseDouble(newPullParser.nextText()));
                                        } else if (newPullParser.getName().equals("MaxGain")) {
                                            // MaxGain's Min and Max fill the auto gain pair, not
                                            // the plain gain range.
                                            int innerEvent = newPullParser.next();
                                            while (true) {
                                                if (newPullParser.getName().equals("MaxGain")) {
                                                    break;
                                                } else if (innerEvent == 2) {
                                                    if (newPullParser.getName().equals("Min")) {
                                                        exposure.setMinGainAuto(Double.parseDouble(newPullParser.nextText()));
                                                    } else if (newPullParser.getName().equals("Max")) {
                                                        exposure.setMaxGainAuto(Double.parseDouble(newPullParser.nextText()));
                                                    }
                                                }
                                                innerEvent = newPullParser.next();
                                            }
                                        } else if (newPullParser.getName().equals("Null_MinIris")) {
                                            exposure.setMinIris(Double.parseDouble(newPullParser.nextText()));
                                        } else if (newPullParser.getName().equals("MaxIris")) {
                                            // MaxIris's Min and Max fill the auto iris pair.
                                            int innerEvent = newPullParser.next();
                                            while (true) {
                                                if (newPullParser.getName().equals("MaxIris")) {
                                                    break;
                                                } else if (innerEvent == 2) {
                                                    if (newPullParser.getName().equals("Min")) {
                                                        exposure.setMinIrisAuto(Double.parseDouble(newPullParser.nextText()));
                                                    } else if (newPullParser.getName().equals("Max")) {
                                                        exposure.setMaxIrisAuto(Double.parseDouble(newPullParser.nextText()));
                                                    }
                                                }
                                                innerEvent = newPullParser.next();
                                            }
                                        } else if (newPullParser.getName().equals("ExposureTime")) {
                                            int innerEvent = newPullParser.next();
                                            while (true) {
                                                if (newPullParser.getName().equals("ExposureTime")) {
                                                    break;
                                                } else if (innerEvent == 2) {
                                                    if (newPullParser.getName().equals("Min")) {
                                                        exposure.setMinExposureTime(Double.parseDouble(newPullParser.nextText()));
                                                    } else if (newPullParser.getName().equals("Max")) {
                                                        exposure.setMaxExposureTime(Double.parseDouble(newPullParser.nextText()));
                                                    }
                                                }
                                                innerEvent = newPullParser.next();
                                            }
                                        } else if (newPullParser.getName().equals("Gain")) {
                                            int innerEvent = newPullParser.next();
                                            while (true) {
                                                if (newPullParser.getName().equals("Gain")) {
                                                    break;
                                                } else if (innerEvent == 2) {
                                                    if (newPullParser.getName().equals("Min")) {
                                                        exposure.setMinGain(Double.parseDouble(newPullParser.nextText()));
                                                    } else if (newPullParser.getName().equals("Max")) {
                                                        exposure.setMaxGain(Double.parseDouble(newPullParser.nextText()));
                                                    }
                                                }
                                                innerEvent = newPullParser.next();
                                            }
                                        } else if (newPullParser.getName().equals("Iris")) {
                                            int innerEvent = newPullParser.next();
                                            while (true) {
                                                if (newPullParser.getName().equals("Iris")) {
                                                    break;
                                                } else if (innerEvent == 2) {
                                                    if (newPullParser.getName().equals("Min")) {
                                                        exposure.setMinIris(Double.parseDouble(newPullParser.nextText()));
                                                    } else if (newPullParser.getName().equals("Max")) {
                                                        exposure.setMaxIris(Double.parseDouble(newPullParser.nextText()));
                                                    }
                                                }
                                                innerEvent = newPullParser.next();
                                            }
                                        }
                                    } catch (IOException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (XmlPullParserException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (NumberFormatException e) {
                                        LogClientUtils.printErro(e);
                                    }
                                } else if (next == 3 && newPullParser.getName().equals("Exposure")) {
                                    break;
                                }
                                next = newPullParser.next();
                            }
                            imageOption.setExposure(exposure);
                            break;
                        }
                        // Not a nested section: nextText() reads this element's text, and each
                        // occurrence adds one mode to the shared optionInfo. The name and mode tag
                        // are rewritten with the same values every time.
                        case "IrCutFilterModes":
                            optionInfo.setName("IrCutFilter");
                            optionInfo.setModetag("IrCutFilterModes");
                            optionInfo.addModes(newPullParser.nextText());
                            break;
                        case "WhiteBalance": {
                            // White balance joins its modes with '#' in the same way as Exposure.
                            ImageSetting.WhiteBalance whiteBalance = new ImageSetting.WhiteBalance();
                            int next = newPullParser.next();
                            while (true) {
                                if ("WhiteBalance".equals("" + newPullParser.getName())) {
                                    break;
                                } else if (newPullParser.getName() != null && next == 2) {
                                    try {
                                        if (newPullParser.getName().equals("Mode")) {
                                            if (TextUtils.isEmpty(whiteBalance.getMode())) {
                                                whiteBalance.setMode(newPullParser.nextText());
                                            } else {
                                                whiteBalance.setMode(whiteBalance.getMode() + "#" + newPullParser.nextText());
                                            }
                                        } else if (newPullParser.getName().equals("YbGain")) {
                                            int innerEvent = newPullParser.next();
                                            while (true) {
                                                if (newPullParser.getName().equals("YbGain")) {
                                                    break;
                                                } else if (innerEvent == 2) {
                                                    if (newPullParser.getName().equals("Min")) {
                                                        whiteBalance.setCbGainMin(Double.parseDouble(newPullParser.nextText()));
                                                    } else if (newPullParser.getName().equals("Max")) {
                                                        whiteBalance.setCbGainMax(Double.parseDouble(newPullParser.nextText()));
                                                    }
                                                }
                                                innerEvent = newPullParser.next();
                                            }
                                        } else if (newPullParser.getName().equals("YrGain")) {
                                            int innerEvent = newPullParser.next();
                                            while (true) {
                                                if (newPullParser.getName().equals("YrGain")) {
                                                    break;
                                                } else if (innerEvent == 2) {
                                                    if (newPullParser.getName().equals("Min")) {
                                                        whiteBalance.setCrGainMin(Double.parseDouble(newPullParser.nextText()));
                                                    } else if (newPullParser.getName().equals("Max")) {
                                                        whiteBalance.setCrGainMax(Double.parseDouble(newPullParser.nextText()));
                                                    }
                                                }
                                                innerEvent = newPullParser.next();
                                            }
                                        }
                                    } catch (IOException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (XmlPullParserException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (NumberFormatException e) {
                                        LogClientUtils.printErro(e);
                                    }
                                } else if (next == 3 && newPullParser.getName().equals("WhiteBalance")) {
                                    break;
                                }
                                next = newPullParser.next();
                            }
                            imageOption.setWhiteBalance(whiteBalance);
                            break;
                        }
                        case "Brightness": {
                            int next = newPullParser.next();
                            ImageOption.OptionInfo brightnessInfo = new ImageOption.OptionInfo();
                            brightnessInfo.setName("Brightness");
                            while (true) {
                                if (newPullParser.getName().equals("Brightness")) {
                                    break;
                                } else if (next == 2) {
                                    try {
                                        if (newPullParser.getName().equals("Mode")) {
                                            brightnessInfo.setModetag("Mode");
                                            brightnessInfo.addModes(newPullParser.nextText());
                                        } else if (newPullParser.getName().equals("Min")) {
                                            brightnessInfo.setMin(Double.parseDouble(newPullParser.nextText()));
                                        } else if (newPullParser.getName().equals("Max")) {
                                            brightnessInfo.setMax(Double.parseDouble(newPullParser.nextText()));
                                        }
                                    } catch (IOException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (XmlPullParserException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (NumberFormatException e) {
                                        LogClientUtils.printErro(e);
                                    }
                                } else if (next == 3 && newPullParser.getName().equals("Brightness")) {
                                    break;
                                }
                                next = newPullParser.next();
                            }
                            imageOption.setBrightness(brightnessInfo);
                            break;
                        }
                        case "Sharpness": {
                            int next = newPullParser.next();
                            ImageOption.OptionInfo sharpnessInfo = new ImageOption.OptionInfo();
                            sharpnessInfo.setName("Sharpness");
                            while (true) {
                                if (newPullParser.getName().equals("Sharpness")) {
                                    break;
                                } else if (next == 2) {
                                    try {
                                        if (newPullParser.getName().equals("Mode")) {
                                            sharpnessInfo.setModetag("Mode");
                                            sharpnessInfo.addModes(newPullParser.nextText());
                                        } else if (newPullParser.getName().equals("Min")) {
                                            sharpnessInfo.setMin(Double.parseDouble(newPullParser.nextText()));
                                        } else if (newPullParser.getName().equals("Max")) {
                                            sharpnessInfo.setMax(Double.parseDouble(newPullParser.nextText()));
                                        }
                                    } catch (IOException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (XmlPullParserException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (NumberFormatException e) {
                                        LogClientUtils.printErro(e);
                                    }
                                } else if (next == 3 && newPullParser.getName().equals("Sharpness")) {
                                    break;
                                }
                                next = newPullParser.next();
                            }
                            imageOption.setSharpness(sharpnessInfo);
                            break;
                        }
                        case "Contrast": {
                            int next = newPullParser.next();
                            ImageOption.OptionInfo contrastInfo = new ImageOption.OptionInfo();
                            contrastInfo.setName("Contrast");
                            while (true) {
                                if (newPullParser.getName().equals("Contrast")) {
                                    break;
                                } else if (next == 2) {
                                    try {
                                        if (newPullParser.getName().equals("Mode")) {
                                            contrastInfo.setModetag("Mode");
                                            contrastInfo.addModes(newPullParser.nextText());
                                        } else if (newPullParser.getName().equals("Min")) {
                                            contrastInfo.setMin(Double.parseDouble(newPullParser.nextText()));
                                        } else if (newPullParser.getName().equals("Max")) {
                                            contrastInfo.setMax(Double.parseDouble(newPullParser.nextText()));
                                        }
                                    } catch (IOException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (XmlPullParserException e) {
                                        LogClientUtils.printErro(e);
                                    } catch (NumberFormatException e) {
                                        LogClientUtils.printErro(e);
                                    }
                                } else if (next == 3 && newPullParser.getName().equals("Contrast")) {
                                    break;
                                }
                                next = newPullParser.next();
                            }
                            imageOption.setContrast(contrastInfo);
                            break;
                        }
                        case "WideDynamicRange": {
                            int next = newPullParser.next();
                            ImageOption.OptionInfo wideDynamicRangeInfo = new ImageOption.OptionInfo();
                            wideDynamicRangeInfo.setName("WideDynamicRange");
                            while (true) {
                                if (newPullParser.getName().equals("WideDynamicRange")) {
                                    break;
                                } else if (next == 2) {
                                    try {
                                        if (newPullParser.getName().equals("Mode")) {
                                            wideDynamicRangeInfo.setModetag("Mode");
                                            wideDynamicRangeInfo.addModes(newPullParser.nextText());
                                        } else if (newPullParser.getName().equals("Min")) {
                                            wideDynamicRangeInfo.setMin(Double.parseDouble(newPullParser.nextText()));
                                        } else if (newPullParser.getName().equals("Max")) {
                                            wideDynamicRangeInfo.setMax(Double.parseDouble(newPullParser.nextText()));
                                        }
                                    } catch (IOException | XmlPullParserException | NumberFormatException e) {
                                        LogClientUtils.printErro(e);
                                    }
                                } else if (next == 3 && newPullParser.getName().equals("WideDynamicRange")) {
                                    break;
                                }
                                next = newPullParser.next();
                            }
                            imageOption.setWideDynamicRange(wideDynamicRangeInfo);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
            // This advance is not guarded, so parser errors between sections propagate to the
            // caller.
            eventType = newPullParser.next();
        }
        // The IR-cut entry is attached only if at least one IrCutFilterModes tag set its name.
        // Otherwise the new ImageOption has no IR-cut entry.
        if (!TextUtils.isEmpty(optionInfo.getName())) {
            imageOption.setIrCutFilter(optionInfo);
        }
        // Replaces the whole object, so focus-move values from an earlier
        // getGetImageOptionMoveSetting call are dropped.
        device.setImageOption(imageOption);
    }
}
