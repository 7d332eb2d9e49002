/*
 * Reads a VAST XML string in one pull-parser pass inside the constructor. It fills vast with the
 * version and, for each Ad, its id, wrapper tag URI and first linear media file. Elements are
 * matched by name alone, at any depth. The locals ad and linear track the latest Ad and its
 * Linear, so later tags attach to them. Any parsing or runtime error, and a document with no VAST
 * element, both become AdRenderException 2. wrappedParser is never set here.
 */
package com.velvovik.adapters.exchange.rendering.parser;

import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.exchange.api.exceptions.AdRenderException;
import com.velvovik.adapters.exchange.rendering.video.vast.Vast;
import com.velvovik.adapters.exchange.rendering.video.vast.VastEntry;
import com.velvovik.adapters.exchange.rendering.video.vast.VastLinear;
import com.velvovik.adapters.exchange.rendering.video.vast.VastLinearNode;
import com.velvovik.adapters.exchange.rendering.video.vast.VastMediaFile;
import com.velvovik.adapters.exchange.rendering.video.vast.VastWrapperNode;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Parses one VAST document. A document of a wrapper chain links the next one as wrappedParser.
 * Text that is not a VAST document throws AdRenderException 2.
 */
public class AdResponseParserVast {
    @NonNull
    public final Vast vast = new Vast();
    @Nullable
    public AdResponseParserVast wrappedParser;

    public AdResponseParserVast(@NonNull String xml) throws AdRenderException {
        boolean sawVast = false;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            VastEntry ad = null;
            VastLinear linear = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                switch (parser.getName()) {
                    case "VAST":
                        sawVast = true;
                        vast.version = parser.getAttributeValue(null, "version");
                        break;
                    case "Ad":
                        // Each new Ad resets linear, so a following MediaFile can attach only to
                        // this Ad's own Linear.
                        ad = new VastEntry(parser.getAttributeValue(null, "id"));
                        linear = null;
                        vast.ads.add(ad);
                        break;
                    case "Wrapper":
                        // A Wrapper outside any Ad is ignored, and so is a VASTAdTagURI with no
                        // Wrapper before it in its Ad.
                        if (ad != null) ad.wrapper = new VastWrapperNode();
                        break;
                    case "VASTAdTagURI":
                        if (ad != null && ad.wrapper != null) {
                            // nextText moves the parser to the end tag, and the trimmed URI
                            // becomes the wrapper's linear node.
                            ad.wrapper.linearNode = new VastLinearNode(parser.nextText().trim());
                        }
                        break;
                    case "Linear":
                        // Only an Ad's first Linear is kept; a later one leaves linear pointing at
                        // the first.
                        if (ad != null && ad.linear == null) {
                            linear = new VastLinear();
                            ad.linear = linear;
                        }
                        break;
                    case "MediaFile":
                        if (linear != null && linear.mediaFile == null) {
                            String type = parser.getAttributeValue(null, "type");
                            // Only the first MediaFile of a Linear is kept, and type is null when
                            // the attribute is absent.
                            linear.mediaFile = new VastMediaFile(type, parser.nextText().trim());
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Every failure, whether from the XML itself or a runtime error, is reported as code
            // 2, and the cause is not kept.
            throw new AdRenderException(2);
        }
        // Well-formed XML with no VAST element still fails; a lone <Ad/> root is one example.
        if (!sawVast) throw new AdRenderException(2);
    }
}
