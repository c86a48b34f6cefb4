/*
 * Draws a bottom-left overlay panel showing a title, the time elapsed since the plugin's start
 * instant, and the task manager's current task. Nothing is drawn when the plugin reports painting
 * disabled. The static block fills the int constants first and then the strings array, whose size
 * and indices come from those constants. The task manager reference is taken from the plugin once
 * and read on every render.
 */
package gg.normetro.fenvera.overlay;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.fenvera.SquireFenveRa;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

@Singleton
public class NMZInfoBox
extends OverlayPanel {
   private final SquireFenveRa plugin;
   private final TaskManager taskManager;
   private static String[] strings;
   private static int[] constants;

   @Inject
   public NMZInfoBox(SquireFenveRa plugin) {
      this.plugin = plugin;
      this.taskManager = plugin.getManager();
      this.setPosition(OverlayPosition.BOTTOM_LEFT);
   }

   private static String decryptString(String encrypted, String key) {
      try {
         SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // constants[5] is 2, which is Cipher.DECRYPT_MODE. The key bytes are a digest of the key
         // string, and any exception prints its stack trace and returns null.
         cipher.init(constants[5], sks);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static void initIntConstants() {
      NMZInfoBox.constants = new int[7];
      NMZInfoBox.constants[0] = 0x4f ^ 0x45;
      // Both operands of the AND come to 86 and its complement, so this entry is 0. The other
      // entries are 10, 193, 20, 1, 2 and 3.
      NMZInfoBox.constants[1] = (50 + 126 - 50 + 78 ^ 96 + 116 - 173 + 115) & (0xB9 ^ 0xAA ^ (0x10 ^ 0x55) ^ -" ".length());
      NMZInfoBox.constants[2] = "  ".length() + (1 + 118 - 46 + 56) - (0x74 ^ 0x69) + (0x7a ^ 0x21);
      NMZInfoBox.constants[3] = 0xf ^ 0x1b;
      NMZInfoBox.constants[4] = " ".length();
      NMZInfoBox.constants[5] = "  ".length();
      NMZInfoBox.constants[6] = "   ".length();
   }

   // Base64-decodes the input and XORs it with the repeating key
   private static String decodeXorString(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // The key index starts at constants[1], which is 0, and rises by one per character, so the
      // key repeats through the text.
      int keyIndex = NMZInfoBox.constants[1];
      int increment = " ".length();
      for (char c : encoded.toCharArray()) {
         sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex += increment;
         "".length();
         if (" ".length() >= (103 + 53 - 72 + 65 ^ 129 + 101 - 170 + 82) || "".length() < increment) continue;
         return null;
      }
      return String.valueOf(sb);
   }

   private static void initStrings() {
      // Three slots are created. Index 0 is the title, 1 labels the runtime line and 2 labels the
      // task line, matching how render reads them.
      NMZInfoBox.strings = new String[NMZInfoBox.constants[6]];
      NMZInfoBox.strings[NMZInfoBox.constants[1]] = NMZInfoBox.decodeXorString("", "");
      NMZInfoBox.strings[NMZInfoBox.constants[4]] = NMZInfoBox.decryptString("", "");
      NMZInfoBox.strings[NMZInfoBox.constants[5]] = NMZInfoBox.decodeXorString("", "");
   }

   @Override
   public Dimension render(Graphics2D graphics) {
      if (this.plugin.isPaintDisabled()) {
         // Returning null skips drawing this panel for the frame.
         return null;
      }
      // constants[0] gives a 10-pixel border on every side.
      this.panelComponent.setBorder(new Rectangle(constants[0], constants[0], constants[0], constants[0]));
      this.panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(strings[constants[1]]).build());
      // The width is constants[2] + constants[3], which is 193 + 20 = 213, and the height is
      // constants[1], which is 0.
      this.panelComponent.setPreferredSize(new Dimension(constants[2] + constants[3], constants[1]));
      // The runtime is measured from the plugin's start instant to now, so it keeps growing across
      // renders.
      Duration runtime = Duration.between(this.plugin.getStarted(), Instant.now());
      this.panelComponent.getChildren().add(LineComponent.builder().left(strings[constants[4]]).right(Time.format(runtime)).build());
      this.panelComponent.getChildren().add(LineComponent.builder().left(strings[constants[5]]).right(this.taskManager.getCurrentTask()).build());
      return super.render(graphics);
   }

   static {
      // initStrings sizes and indexes its array from constants, so this call must come first.
      NMZInfoBox.initIntConstants();
      NMZInfoBox.initStrings();
   }
}
