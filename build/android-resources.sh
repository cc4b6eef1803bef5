#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar, puts their classes on the
# class path (target/classes; the test-only androidx.test:monitor into target/test-classes), and
# links src/main/res with every AAR's res/ through Debian's aapt: R classes go to
# target/generated-sources/r, the resource apk to target/resources.ap_. Robolectric finds both
# through com/android/tools/test_config.properties on the test class path.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$target/unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
resdirs=()
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/unpacked/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt (v1) can't read <id name="x"/> in values; it reads the long form.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    out="$target/classes"
    case "$name" in monitor-*) out="$target/test-classes";; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
    done
    touch "$dir/.done"
  fi
  case "$name" in monitor-*) continue;; esac
  if [ -d "$dir/res" ]; then
    resdirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
appres=()
[ -d "$base/src/main/res" ] && appres=(-S "$base/src/main/res")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${appres[@]}" "${resdirs[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.dranetix.smartlight
PROPS
