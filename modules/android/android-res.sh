#!/usr/bin/env bash
# Unpacks the androidx AARs that Maven copied to target/aar: their classes go into this module's
# classes, and Debian's aapt makes, from the app's and the AARs' resources, R.java for the app and
# each library package and the resource package target/resources.ap_. Robolectric is pointed at
# them by com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
root=$(cd ../.. && pwd)
target=$PWD/target
rm -rf "$target/aars" "$target/generated-sources/r"
mkdir -p "$target/aars" "$target/classes/com/android/tools" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir="$target/aars/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir" 'classes.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' 2>/dev/null || true
  # An empty classes.jar (a -ktx shell) makes unzip exit 1.
  unzip -q -o "$dir/classes.jar" -d "$target/classes" || [ $? -eq 1 ]
  if [ -d "$dir/res" ]; then
    # aapt 1 reads neither <id name=".."/> nor android:lStar (absent from Debian's framework-res).
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -e 's/<id name=/<item type="id" name=/g' {} +
    find "$dir/res" -name '*.xml' -exec sed -i -e '/android:lStar/d' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.pridatra.flash
PROPS
