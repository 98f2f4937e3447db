#!/usr/bin/env bash
# Maven cannot put an .aar on a classpath: unpack each AAR copied into $1/aars, put its classes
# into target/classes (test-only AARs into target/test-classes), compile the app's and the
# libraries' resources with Debian's aapt into R and resources.apk, and write BuildConfig and
# Robolectric's test config.   Usage: aar.sh BUILD_DIR TRIAL SERVER_URL
set -euo pipefail
out=$1 trial=$2 url=$3
root=$(cd "$(dirname "$0")/.." && pwd)
gen=$out/generated-sources/r
rm -rf "$out/aar" "$gen"
mkdir -p "$out/aar" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

res=() pkgs=()
for a in "$out"/aars/*.aar; do
  name=$(basename "$a" .aar) dir=$out/aar/$name
  unzip -qo "$a" -d "$dir"
  case $name in monitor-*|espresso-idling-resource-*) dest=$out/test-classes ;; *) dest=$out/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 does not know three aapt2-only forms found in library resources
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
      -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

rm -f "$out"/{classes,test-classes}/module-info.class "$out"/{classes,test-classes}/META-INF/*.{SF,RSA,DSA}

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$root/src/main/res" "${res[@]}" -J "$gen" -F "$out/resources.apk" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

cat > "$gen/com/zalbefen/android/BuildConfig.java" <<EOF
package com.zalbefen.android;

public final class BuildConfig {
  public static final boolean TRIAL = $trial;
  public static final String BASE_URL = "$url";
}
EOF

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.zalbefen.android
EOF
